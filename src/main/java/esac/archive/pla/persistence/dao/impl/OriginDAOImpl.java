/*
 * Manages Origin rows. queryOriginByName behaves as find-or-create: it searches with an example
 * Origin whose name is set. If nothing matches, it persists that example, flushes, and searches
 * again. Either way the caller gets an element of a findByExample result. Duplicate names are
 * logged and the first row is returned.
 */
package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IOriginDAO;
import esac.archive.pla.persistence.model.Origin;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OriginDAOImpl extends AbstractDAOImpl implements IOriginDAO {
	
	private static Log log = LogFactory.getLog(OriginDAOImpl.class);
    
	public final Class getPersistentClass() {
    	return Origin.class;
    }
    
    @Override
    public final void deleteOrigin(final Origin originIn) {
    	
    	log.debug("Into OriginDAOImpl.deleteOrigin");
    	
    	getHibernateTemplate().delete(originIn);
    }
    
    @Override
    public final Origin getEmptyOrigin() {
    	
    	log.debug("Into OriginDAOImpl.getEmptyOrigin");
    	
    	return new Origin();
    }
    
    @Override
    public final void insertOrigin(final Origin originIn) {
    	
    	log.debug("Into OriginDAOImpl.insertOrigin");
    	
        getHibernateTemplate().persist(originIn);
    }

	@Override
	public final Origin queryOriginByName(String nameIn) {
		
		log.debug("Into OriginDAOImpl.queryOriginByName(" + nameIn + ")");
		
		Origin exampleOrigin = new Origin();
		exampleOrigin.setName(nameIn);
		
		List originList = this.findByExample(exampleOrigin);
		if ( (originList==null) || (originList.size()==0) ){
			
			// Not found: create it and read it back
			getHibernateTemplate().persist(exampleOrigin);
			// The flush pushes the pending insert to the database so that the second findByExample
			// can see the new row.
			getHibernateTemplate().flush();

			originList = this.findByExample(exampleOrigin);
			
		} else {
		
			// Duplicates are tolerated: a warning is logged and the first row in list order is
			// used.
			if (originList.size()>1) {
				log.warn("More than 1 result found for queryOriginByName(" + nameIn + ")");
			}
		}
		
		return (Origin) originList.get(0);		
	}

}
