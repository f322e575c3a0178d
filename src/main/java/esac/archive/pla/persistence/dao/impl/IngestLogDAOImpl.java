/*
 * Stores, deletes and counts IngestLog rows through the Hibernate template inherited from
 * AbstractDAOImpl. Each count method follows the same path. It asks the FilterDTO for a criteria
 * built against getPersistentClass(), then adds a lower bound on dateIngested, and passes the
 * result to executeCountCriteriaQuery. The bound is the current local time moved back by one
 * Calendar field and amount. The time windows differ only in that field and amount, and the cutoff
 * is computed again on each call, so two calls moments apart can count different rows.
 */
package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.aux.FilterDTO;
import esac.archive.pla.persistence.dao.IIngestLogDAO;
import esac.archive.pla.persistence.model.IngestLog;

import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * DAO for IngestLog rows. The count queries restrict on dateIngested, measured back from the
 * current local time, and on the data types that the filter selects.
 */
public class IngestLogDAOImpl extends AbstractDAOImpl implements IIngestLogDAO {
	
	/**
	 * Negative minute offsets for Calendar.add, so the cutoff lands in the past; for example, at
	 * 12:20 the five-minute cutoff is 12:15 and the thirty-minute cutoff is 11:50.
	 */
	private static final int CALENDAR_5_MINUTES = -5;
	private static final int CALENDAR_30_MINUTES = -30;
	
	private static Log log = LogFactory.getLog(IngestLogDAOImpl.class);

	/**
	 * The class returned here is what every count method hands to
	 * createIngestLogCriteriaFromFilter as the root entity of its query.
	 */
	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		return IngestLog.class;
	}
	
	@Override
    public final void deleteIngestLog(
            final IngestLog ingestLogIn) {
    	
    	log.debug("Into IngestLogDAOImpl.deleteIngestLog");
    	
    	getHibernateTemplate().delete(ingestLogIn);
    }

	@Override
	public final IngestLog getEmptyIngestLog() {
		return new IngestLog();
	}

	@Override
    public final void insertIngestLog(
            final IngestLog ingestLogIn) {
        // persist makes the given transient instance managed, so it is inserted when the session
        // flushes; the method returns nothing.
        getHibernateTemplate().persist(ingestLogIn);
    }

    @Override
    public final Integer queryNumberOfIngestedFilesLast30Minutes(
        final FilterDTO filter) {
        DetachedCriteria theQueryCriteria =
            filter.createIngestLogCriteriaFromFilter(this.getPersistentClass());
        Calendar theCal = Calendar.getInstance();
        theCal.add(Calendar.MINUTE, CALENDAR_30_MINUTES);
        // ge makes the bound inclusive: at 10:00:00 a row ingested exactly at 09:30:00 is counted.
        theQueryCriteria.add(Restrictions.ge("dateIngested", theCal.getTime()));
        return executeCountCriteriaQuery(theQueryCriteria);
    }

    @Override
    public final Integer queryNumberOfIngestedFilesLast5Minutes(
        final FilterDTO filter) {
        DetachedCriteria theQueryCriteria =
            filter.createIngestLogCriteriaFromFilter(this.getPersistentClass());
        Calendar theCal = Calendar.getInstance();
        theCal.add(Calendar.MINUTE, CALENDAR_5_MINUTES);
        theQueryCriteria.add(Restrictions.ge("dateIngested", theCal.getTime()));
        return executeCountCriteriaQuery(theQueryCriteria);
    }

    @Override
    public final Integer queryNumberOfIngestedFilesLastDay(
        final FilterDTO filter) {
        DetachedCriteria theQueryCriteria =
            filter.createIngestLogCriteriaFromFilter(this.getPersistentClass());
        Calendar theCal = Calendar.getInstance();
        // Subtracting one DAY_OF_MONTH rolls across month ends: on 1 March at 08:00 the cutoff is
        // the last day of February at 08:00.
        theCal.add(Calendar.DAY_OF_MONTH, -1);
        theQueryCriteria.add(Restrictions.ge("dateIngested", theCal.getTime()));
        return executeCountCriteriaQuery(theQueryCriteria);
    }

    @Override
    public final Integer queryNumberOfIngestedFilesLastHour(
        final FilterDTO filter) {
        DetachedCriteria theQueryCriteria =
            filter.createIngestLogCriteriaFromFilter(this.getPersistentClass());
        Calendar theCal = Calendar.getInstance();
        // One HOUR_OF_DAY back can cross midnight: at 00:30 the cutoff is 23:30 on the previous
        // day.
        theCal.add(Calendar.HOUR_OF_DAY, -1);
        theQueryCriteria.add(Restrictions.ge("dateIngested", theCal.getTime()));
        return executeCountCriteriaQuery(theQueryCriteria);
    }

    @Override
    public final Integer queryNumberOfIngestedFilesLastWeek(
        final FilterDTO filter) {
        DetachedCriteria theQueryCriteria =
            filter.createIngestLogCriteriaFromFilter(this.getPersistentClass());
        Calendar theCal = Calendar.getInstance();
        // One WEEK_OF_YEAR back equals seven days, so Monday 09:00 gives the previous Monday
        // 09:00, including across a year boundary.
        theCal.add(Calendar.WEEK_OF_YEAR, -1);
        theQueryCriteria.add(Restrictions.ge("dateIngested", theCal.getTime()));
        return executeCountCriteriaQuery(theQueryCriteria);
    }
}
