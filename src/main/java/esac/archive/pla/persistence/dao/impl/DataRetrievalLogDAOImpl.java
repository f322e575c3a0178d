package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IDataRetrievalLogDAO;
import esac.archive.pla.persistence.model.DataRetrievalLog;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides an implementation of the IDataRetrievalLogDAO interface.
 * @see IDataRetrievalLogDAO
 */
public class DataRetrievalLogDAOImpl extends AbstractDAOImpl implements
        IDataRetrievalLogDAO {

	/** The class logger instance. */
	private static Log log = LogFactory.getLog(DataRetrievalLogDAOImpl.class);
	
	/**
	 * Used in HibernateTemplate calls to operate over this specific class instances.
	 */
	public final Class getPersistentClass() {
		// Methods here that go through getPersistentClass act on DataRetrievalLog rows.
		return DataRetrievalLog.class;
	}

	/**
	 * Gives an empty DataRetrievalLog reference.
	 */
	public final DataRetrievalLog getEmptyDataRetrievalLog() {
		return new DataRetrievalLog();
	}
	
	/**
	 * Inserts in the database a new DataRetrievalLog reference.
	 * @param newDataRetrievalLog It carries the information of the current request state. 
	 */
	public final void insertDataRetrievalLog(DataRetrievalLog newDataRetrievalLog) {
		// persist is for a log with no row yet; use updateDataRetrievalLog for one that already
		// exists.
		getHibernateTemplate().persist(newDataRetrievalLog);
	}
	
	/**
	 * Deletes a reference to a DataRetrievalLog entity.
	 * @param dataRetrievalLog The DataRetrievalLog reference to be deleted.
	 */
	public final void deleteDataRetrievalLog(DataRetrievalLog dataRetrievalLog) {
		log.debug("Into DataRetrievalLogDAOImpl.deleteDataRetrievalLog");
		getHibernateTemplate().delete(dataRetrievalLog);
	}
	
	/**
	 * Updates the values into the database.
	 * @param currDataRetrievalLog It contains the values to update.
	 */
	public final void updateDataRetrievalLog(DataRetrievalLog currDataRetrievalLog) {

		log.debug("Into DataRetrievalLogDAOImpl.updateDataRetrievalLog");
		// update reattaches an instance that already has a row and writes its current field
		// values, so it is not meant for new logs.
		getHibernateTemplate().update(currDataRetrievalLog);
	}
	
	/**
	 * Looks up a DataRetrievalLog entity given a request's identifier.
	 * @param reqid The identifier of the request.
	 */
	public final DataRetrievalLog queryDataRetrievalLogByReqId(Integer reqid) {

		log.debug("Into DataRetrievalStatusDAOImpl.queryDataRetrievalStatusByReqId(" + reqid + ")");
		// The probe carries only the request id, which is what the example lookup is meant to
		// match on.
		DataRetrievalLog currDataRetrievalLog = new DataRetrievalLog();
		currDataRetrievalLog.setReqid(reqid);
		List logList = findByExample(currDataRetrievalLog);
		// A missing request gives null rather than an empty result, so callers must check for
		// null.
		if (logList == null || logList.size() == 0) {
			return null;
		}
		// Request ids are expected to be unique. With duplicates a warning is logged and the first
		// row in query order is returned, and this code does not fix that order.
		if (logList.size() >  1) {
			log.warn("More than 1 result found for queryDataRetrievalLogByReqId(" + reqid + ")");
		} 
        return (DataRetrievalLog)logList.get(0);
	}
	
}
