/*
 * Stand-in for the outside library esac.archive.absi, which no package registry serves. It holds
 * only the members that the pla DAOs call, done with Spring's HibernateDaoSupport, so each DAO
 * bean takes a sessionFactory.
 */
package esac.archive.absi.persistence.aux;

import java.util.List;

import org.hibernate.EntityMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Projections;
import org.hibernate.metadata.ClassMetadata;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public abstract class AbstractDAOImpl extends HibernateDaoSupport {

	/**
	 * The entity class that this DAO works on.
	 */
	public abstract Class getPersistentClass();

	/**
	 * Rows whose properties equal the probe's non-null properties and, for each many-to-one
	 * association set on the probe, whose associated row equals its non-null properties.
	 */
	public List findByExample(Object probe) {
		return executeCriteriaQuery(createExampleCriteria(probe));
	}

	/**
	 * Number of rows that findByExample would return.
	 */
	public Integer findCountByExample(Object probe) {
		return executeCountCriteriaQuery(createExampleCriteria(probe));
	}

	public List executeCriteriaQuery(DetachedCriteria criteria) {
		return getHibernateTemplate().findByCriteria(criteria);
	}

	public Integer executeCountCriteriaQuery(DetachedCriteria criteria) {
		criteria.setProjection(Projections.rowCount());
		Number count = (Number) getHibernateTemplate().findByCriteria(criteria).get(0);
		return Integer.valueOf(count.intValue());
	}

	private DetachedCriteria createExampleCriteria(Object probe) {
		DetachedCriteria criteria = DetachedCriteria.forClass(probe.getClass());
		criteria.add(Example.create(probe));
		ClassMetadata metadata = getSessionFactory().getClassMetadata(probe.getClass());
		for (String property : metadata.getPropertyNames()) {
			Object associated = metadata.getPropertyValue(probe, property, EntityMode.POJO);
			if (associated != null && metadata.getPropertyType(property).isEntityType()) {
				criteria.createCriteria(property).add(Example.create(associated));
			}
		}
		return criteria;
	}
}
