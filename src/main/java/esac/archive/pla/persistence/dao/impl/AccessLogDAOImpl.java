package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IAccessLogDAO;
import esac.archive.pla.persistence.model.AccessLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides an implementation of the IAccessLogDAO interface.
 * @see IAccessLogDAO
 */
public class AccessLogDAOImpl extends AbstractDAOImpl implements
        IAccessLogDAO {

	/** The class logger instance. */
	private static Log log = LogFactory.getLog(AccessLogDAOImpl.class);
	
	/**
	 * Used in HibernateTemplate calls to operate over this specific class instances.
	 */
	public final Class getPersistentClass() {
		// Methods here that go through getPersistentClass act on AccessLog rows.
		return AccessLog.class;
	}

	/**
	 * Gives an empty AccessLog reference.
	 */
	public final AccessLog getEmptyAccessLog() {
		// The new instance is not attached to any session, and nothing reaches the database until
		// it is passed to insertAccessLog.
		return new AccessLog();
	}
	
	/**
	 * Inserts in the database a new AccessLog reference.
	 * @param newAccess It carries the information of the access. 
	 */
	public final void insertAccessLog(AccessLog newAccess) {
		// persist makes the instance managed, and the row is written when the session flushes,
		// which may be after this call returns.
		getHibernateTemplate().persist(newAccess);
	}
	
	/**
	 * Deletes a reference to an AccessLog entity.
	 * @param accessLog The AccessLog reference to be deleted.
	 */
	public final void deleteAccessLog(AccessLog accessLog) {
		log.debug("Into AccessLogDAOImpl.deleteAccessLog");
		getHibernateTemplate().delete(accessLog);
	}
}
