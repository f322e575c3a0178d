package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IDataRetrievalStatusDAO;
import esac.archive.pla.persistence.model.DataRetrievalStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides an implementation of the IDataRetrievalStatusDAO interface.
 * @see IDataRetrievalStatusDAO
 */
public class DataRetrievalStatusDAOImpl extends AbstractDAOImpl implements
        IDataRetrievalStatusDAO {

	/** The class logger instance. */
	private static Log log = LogFactory.getLog(DataRetrievalStatusDAOImpl.class);
	
	/**
	 * Used in HibernateTemplate calls to operate over this specific class instances.
	 */
	public final Class getPersistentClass() {
		return DataRetrievalStatus.class;
	}

	/**
	 * Deletes a reference to a DataRetrievalStatus entity.
	 * @param status The DataRetrievalStatus reference to be deleted.
	 */
	public final void deleteDataRetrievalStatus(DataRetrievalStatus status) {

		log.debug("Into DataRetrievalStatusDAOImpl.deleteDataRetrievalStatus");
		getHibernateTemplate().delete(status);
	}
	
	/**
	 * Gives an empty DataRetrievalStatus reference.
	 */
	public final DataRetrievalStatus getEmptyDataRetrievalStatus() {

		log.debug("Into DataRetrievalStatusDAOImpl.getEmptyDataRetrievalStatus");
		return new DataRetrievalStatus();
	}
	
	/**
	 * Inserts in the database a new DataRetrievalStatus reference.
	 * @param status The reference to be inserted.
	 */
	public final void insertDataRetrievalStatus(DataRetrievalStatus status) {

		log.debug("Into DataRetrievalStatusDAOImpl.insertDataRetrievalStatus");
		getHibernateTemplate().persist(status);
	}
	
	/**
	 * Looks up a DataRetrievalStatus entity given a status' name.
	 * If none exists yet, it is created first.
	 * @param name The name of the status.
	 */
	public final DataRetrievalStatus queryDataRetrievalStatusByName(String name) {

		log.debug("Into DataRetrievalStatusDAOImpl.queryDataRetrievalStatusByName(" + name + ")");
		
		// The probe carries only the name, which is what the example lookup is meant to match on.
		DataRetrievalStatus status = new DataRetrievalStatus();
		status.setName(name);
		List statusList = findByExample(status);
		// This is get-or-create: an unknown name is inserted here, so a new status is returned
		// instead of null.
		if (statusList == null || statusList.size() == 0) {
			getHibernateTemplate().persist(status);
			// flush sends the pending insert to the database before the second query, so
			// findByExample can see the row just persisted.
			getHibernateTemplate().flush();
			// The re-query gives the stored row rather than the probe, so fields filled by the
			// database are present.
			statusList = findByExample(status);
		} else if (statusList.size() >  1) {
			log.warn("More than 1 result found for queryDataRetrievalStatusByName(" + name + ")");
		} 
        // If the re-query still came back empty, get(0) would throw IndexOutOfBoundsException
        // instead of returning null.
        return (DataRetrievalStatus)statusList.get(0);
	}
}
