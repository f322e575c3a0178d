/*
 * Creates, persists and deletes QueryLog rows through the inherited Hibernate template, with
 * getPersistentClass naming QueryLog as this DAO's entity. getEmptyQueryLog returns a new unsaved
 * instance, and insertQueryLog hands such an instance to persist.
 */
package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IQueryLogDAO;
import esac.archive.pla.persistence.model.QueryLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueryLogDAOImpl extends AbstractDAOImpl implements IQueryLogDAO {

	private static Log log = LogFactory.getLog(QueryLogDAOImpl.class);

	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		return QueryLog.class;
	}

	@Override
	public final QueryLog getEmptyQueryLog() {
		return new QueryLog();
	}

	@Override
    public final void insertQueryLog(
            final QueryLog queryLogIn) {
        // persist attaches the transient QueryLog to the session; the insert happens when the
        // session flushes.
        getHibernateTemplate().persist(queryLogIn);
    }

	@Override
    public final void deleteQueryLog(
            final QueryLog queryLogIn) {

    	log.debug("Into QueryLogDAOImpl.deleteQueryLog");

    	getHibernateTemplate().delete(queryLogIn);
    }
}
