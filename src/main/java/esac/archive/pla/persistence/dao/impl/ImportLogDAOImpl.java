package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.aux.FilterDTO;
import esac.archive.pla.persistence.aux.IngestionStatus;
import esac.archive.pla.persistence.dao.IImportLogDAO;
import esac.archive.pla.persistence.model.FileStatus;
import esac.archive.pla.persistence.model.ImportLog;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Provides an implementation of the IImportLogDAO interface.
 * @see IImportLogDAO
 */
public class ImportLogDAOImpl extends AbstractDAOImpl implements
        IImportLogDAO {
	
	/** The class logger instance. */
	private static Log log = LogFactory.getLog(ImportLogDAOImpl.class);
	
	/**
	 * 30 Minutes.
	 */
	private static final int CALENDAR_30_MINUTES = -30;
	
	/**
	 * 5 Minutes.
	 */
	private static final int CALENDAR_5_MINUTES = -5;
	
	/**
	 * Used in HibernateTemplate calls to operate over this specific class instances.
	 */

    public final Class getPersistentClass() {

        // Methods here that go through getPersistentClass, including the count queries below, act
        // on ImportLog rows.
        return ImportLog.class;
    }
    
    /**
     * Given a file name and a new file path, find an entry in the ImportLog table.
     * @param fileName The new file name to locate.
     * @param pathNew The new file path to locate.
     * @return List A list of possible matching ImportLog entries, or null if none found.
     */
    public final List findImportLogsByFileDetails (String fileName, String pathNew) {

    	// The probe carries only the file name and new path, which are what the example lookup is
    	// meant to match on.
    	ImportLog importLog = new ImportLog();
    	importLog.setFileName(fileName);
    	importLog.setPathNew(pathNew);
    	List entriesFound = findByExample(importLog);
    	// An empty result becomes null, so callers must test for null rather than for an empty
    	// list.
    	if( entriesFound == null || entriesFound.size() == 0 ) {
    		return null;
    	} else {
            return entriesFound;
    	}
    }
    
    /**
     * Locates the latest entry in the importlog table for the given file details (if more than one are
     * found - the most recent one is returned).
     * @param fileName String The name of the file
     * @param pathNew String The location of the file
     * @return ImportLog The latest importlog entry for these details.
     */
    @SuppressWarnings("unchecked")
	public final ImportLog findLatestImportLogByFileDetails (String fileName, String pathNew) {

		log.debug("Into ImportLogDAOImpl.findLatestImportLogByFileDetails()");

    	// Unlike findImportLogsByFileDetails, this lookup uses criteria with explicit equality on
    	// both fields plus an ordering.
    	DetachedCriteria thisCriteria = DetachedCriteria.forClass(ImportLog.class);
    	
    	thisCriteria.add( Restrictions.eq("fileName", fileName) );	
    	thisCriteria.add( Restrictions.eq("pathNew", pathNew) );
		
		// Sorting by dateImported descending puts the newest entry first. Entries with equal dates
		// have no fixed order among themselves.
		thisCriteria.addOrder( Order.desc("dateImported") );

		List entriesFound = executeCriteriaQuery(thisCriteria);
		
    	if( entriesFound == null || entriesFound.size() == 0 ) {
    		return null;
    	} else {
    		// Only the newest entry is returned, and any older entries for the same file and path
    		// are ignored.
            return (ImportLog) entriesFound.get(0);
    	}
    }
	
	/**
     * Deletes the specified ImportLog entry.
     * @param importLog The importlog to delete.
     */
    public final void deleteImportLog(ImportLog importLog) {

    	log.debug("Into ImportLogDAOImpl.deleteImportLog");
    	// delete removes the row of the given ImportLog instance, which Hibernate identifies by
    	// its id.
    	getHibernateTemplate().delete(importLog);
    }
    
    /**
     * Updates a preexisting importlog with the details specified.
     * @param currentImportLog The ImportLog to be updated.
     */
	public final void updateImportLog(ImportLog currentImportLog) {
		
    	log.debug("Into ImportLogDAOImpl.updateImportLog");
    	// update is for a log that already has a row. It reattaches the instance and writes its
    	// current field values.
    	getHibernateTemplate().update(currentImportLog);
    }
    
    /**
     * Gives an empty ImportLog reference.
     */
    public final ImportLog getEmptyImportLog() {
        // The new entry is not attached to any session, and nothing is stored until
        // insertImportLog is called.
        return new ImportLog();
    }
    
    /**
     * Inserts in the database a new ImportLog reference.
     * @param currentImportLog The ImportLog reference to be inserted.
     */
    public final void insertImportLog(ImportLog currentImportLog) {
        // persist is for an entry with no row yet, while updateImportLog handles existing ones.
        getHibernateTemplate().persist(currentImportLog);
    }

	/**
	 * Returns the number of files currently on PENDING_IMPORT status in the importlog table.
	 * @param filter The FilterDTO.
	 * @return Integer The number of files
	 */
	public final Integer queryNumberOfFilesPendingImport(FilterDTO filter) {
		
		// The status object is built in memory with only its status text set and is used just as
		// part of the example probe.
		FileStatus fstatus = new FileStatus();
		fstatus.setStatus( IngestionStatus.PENDING_IMPORT );
		
		ImportLog importLog = new ImportLog();
		importLog.setFileStatus(fstatus);

		// The count is of ImportLog rows whose file status matches the probe, as evaluated by
		// findCountByExample.
		return findCountByExample(importLog);
	}
	
	/**
	 * Returns the number of files imported to the archive during the last 30 minutes.
	 * @param filter The FilterDTO.
	 * @return Integer The number of files
	 */	
	@SuppressWarnings("unchecked")
	public final Integer queryNumberOfImportedFilesLast30Minutes(FilterDTO filter) {

		DetachedCriteria thisCriteria = filter.createImportLogCriteriaFromFilter( getPersistentClass() );
		
		// Calendar.getInstance takes the current time in the default time zone, and the cutoff
		// below is compared as an instant.
		Calendar rightNow = Calendar.getInstance();
    	// The constant is negative, so add moves the calendar back. For example, at 10:00 the
    	// cutoff becomes 09:30.
    	rightNow.add(Calendar.MINUTE, ImportLogDAOImpl.CALENDAR_30_MINUTES);

    	// ge is inclusive, so an import dated exactly at the cutoff counts. There is no upper
    	// bound, so future-dated rows count too.
    	thisCriteria.add( Restrictions.ge("dateImported", rightNow.getTime()) );
		
		// Only the number of matching rows is fetched, not the rows themselves.
		return executeCountCriteriaQuery(thisCriteria);
	}

	/**
	 * Returns the number of files imported to the archive during the last 5 minutes.
	 * @param filter The FilterDTO.
	 * @return Integer The number of files
	 */
	@SuppressWarnings("unchecked")
	public final Integer queryNumberOfImportedFilesLast5Minutes(FilterDTO filter) {
		
		DetachedCriteria thisCriteria = filter.createImportLogCriteriaFromFilter( getPersistentClass() );
		
		Calendar rightNow = Calendar.getInstance();
    	// The constant is negative, so add moves the calendar back. For example, at 10:00 the
    	// cutoff becomes 09:55.
    	rightNow.add(Calendar.MINUTE, ImportLogDAOImpl.CALENDAR_5_MINUTES);

    	thisCriteria.add( Restrictions.ge("dateImported", rightNow.getTime()) );
	
		return executeCountCriteriaQuery(thisCriteria);
	}

	/**
	 * Returns the number of files imported to the archive during the last day.
	 * @param filter The FilterDTO.
	 * @return Integer The number of files
	 */
	@SuppressWarnings("unchecked")
	public final Integer queryNumberOfImportedFilesLastDay(FilterDTO filter) {

		DetachedCriteria thisCriteria = filter.createImportLogCriteriaFromFilter( getPersistentClass() );
		
		Calendar rightNow = Calendar.getInstance();
    	// Moving DAY_OF_MONTH back by one crosses month ends. For example, 1 March 08:00 becomes
    	// the last day of February at 08:00.
    	rightNow.add(Calendar.DAY_OF_MONTH, -1);

    	thisCriteria.add( Restrictions.ge("dateImported", rightNow.getTime()) );
		
		return executeCountCriteriaQuery(thisCriteria);
	}

	/**
	 * Returns the number of files imported to the archive during the last hour.
	 * @param filter The FilterDTO.
	 * @return Integer The number of files
	 */
	@SuppressWarnings("unchecked")
	public final Integer queryNumberOfImportedFilesLastHour(FilterDTO filter) {
		
		DetachedCriteria thisCriteria = filter.createImportLogCriteriaFromFilter( getPersistentClass() );
		
		Calendar rightNow = Calendar.getInstance();
    	// Moving the hour back by one wraps into the previous day when needed. For example, 00:20
    	// becomes 23:20 on the day before.
    	rightNow.add(Calendar.HOUR_OF_DAY, -1);

    	thisCriteria.add( Restrictions.ge("dateImported", rightNow.getTime()) );
		
		return executeCountCriteriaQuery(thisCriteria);
	}

	/**
	 * Returns the number of files imported to the archive during the last week.
	 * @param filter The FilterDTO.
	 * @return Integer The number of files
	 */
	@SuppressWarnings("unchecked")
	public final Integer queryNumberOfImportedFilesLastWeek(FilterDTO filter) {

		DetachedCriteria thisCriteria = filter.createImportLogCriteriaFromFilter( getPersistentClass() );
		
		Calendar rightNow = Calendar.getInstance();
    	// Moving WEEK_OF_YEAR back by one steps back seven days. For example, Wednesday 10:00
    	// becomes the previous Wednesday at 10:00.
    	rightNow.add(Calendar.WEEK_OF_YEAR, -1);

    	thisCriteria.add( Restrictions.ge("dateImported", rightNow.getTime()) );
		
		return executeCountCriteriaQuery(thisCriteria);
	}

}
