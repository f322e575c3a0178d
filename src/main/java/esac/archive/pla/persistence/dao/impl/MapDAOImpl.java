/*
 * Persists, deletes and looks up Map entities through the inherited Hibernate template.
 * queryMapById restricts on the id property and returns the first match or null. insertOrUpdateMap
 * leaves the choice between insert and update to saveOrUpdate, naming the entity by the persistent
 * class's name.
 */
package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IMapDAO;
import esac.archive.pla.persistence.model.Map;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class MapDAOImpl extends AbstractDAOImpl implements IMapDAO {
	
	private static Log log = LogFactory.getLog(MapDAOImpl.class);
    
	public final Class getPersistentClass() {
    	return Map.class;
    }

	@Override
	public final Map getEmptyMap() {
		return new Map();
	}

	@Override
	public final void insertMap(final Map mapIn) {
		getHibernateTemplate().persist(mapIn);
	}

	@Override
	public final void deleteMap(final Map mapIn) {
		
		log.debug("Into MapDAOImpl.deleteMap");
		
		getHibernateTemplate().delete(mapIn);
	}

	@Override
	public Map queryMapById(final String idIn) {
		
		
		log.debug("Into MapDAOImpl.queryMapById()");
		
		// The null check comes before the second debug line, which concatenates the id into its
		// message.
		if (idIn == null)
			throw new IllegalArgumentException("MapDAOImpl.queryMapById does not accept [null] as input");

		log.debug("Into MapDAOImpl.queryMapById(" + idIn + ")");
		
		DetachedCriteria theCriteria = DetachedCriteria.forClass(Map.class);
		theCriteria.add(Restrictions.eq("id", idIn));

            
        List mapsList = executeCriteriaQuery(theCriteria);
        
        // Returns null for no match; if several maps share the id, the first in list order wins.
        if ( (mapsList==null) || (mapsList.size()==0) ) {
            return null;
        } else { 
        	 return (Map) mapsList.get(0);
        }
	}

	@Override
	public final void insertOrUpdateMap(final Map mapIn) {
		log.debug("Into MapDAOImpl.insertOrUpdateMap");
		
		// saveOrUpdate inserts a transient instance and updates a detached one; the entity name
		// passed is the fully qualified class name of Map.
		getHibernateTemplate().saveOrUpdate(this.getPersistentClass().getName(), mapIn);
	}

}
