package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IGeneralQueryDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;

/**
 * Provides an implementation of the IGeneralQueryDAO interface.
 * @see IGeneralQueryDAO
 */
public class GeneralQueryDAOImpl extends AbstractDAOImpl implements
        IGeneralQueryDAO {

	/** The class logger instance. */
	private static Log log = LogFactory.getLog(GeneralQueryDAOImpl.class);
	
	/**
	 * General queries are not bound to a single persistent class, so none is given.
	 */
	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		// No entity class is tied to this DAO, and its only query is native SQL run through a
		// callback.
		return null;
	}
	
	/**
	 * Retrieves the next request's identifier.
	 */
	public final Integer queryNextFreeRequestNumber() {

		log.debug("Into RequestDAOImpl.queryNextFreeRequestNumber()");
		Object resultQuery = getHibernateTemplate().execute(new HibernateCallback() {
				public Object doInHibernate(Session session) {
					// nextval advances the sequence on every call, so each call consumes a number
					// even if the caller never uses it. Numbers grow, but gaps can appear.
					String sql = "select nextval('controls.request_number_seq') from controls.request_number_seq";
					Query query = session.createSQLQuery(sql);

			        // uniqueResult expects exactly one row holding the single next value.
			        return query.uniqueResult();
				}
			});
		log.debug("Result is [" + resultQuery + "]");
		// The value goes through its string form because the driver's numeric type is not fixed
		// here. A value above Integer.MAX_VALUE throws NumberFormatException.
		return new Integer(resultQuery.toString());
	}
}
