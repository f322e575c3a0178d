/*
 * Manages StatsGroup rows. queryStatsGroupByGroup works as find-or-create keyed on the group
 * string. It searches with an example carrying that string, and if none is found it persists the
 * example, flushes, and searches again. Multiple matches produce a warning, and the first result
 * is returned.
 */
package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IStatsGroupDAO;
import esac.archive.pla.persistence.model.StatsGroup;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StatsGroupDAOImpl extends AbstractDAOImpl implements IStatsGroupDAO {
	
	private static Log log = LogFactory.getLog(StatsGroupDAOImpl.class);

	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		return StatsGroup.class;
	}
	
	@Override
    public final void deleteStatsGroup(
            final StatsGroup statsGroupIn) {
    	
    	log.debug("Into StatsGroupDAOImpl.deleteStatsGroup");
    	
    	getHibernateTemplate().delete(statsGroupIn);
    }
    
    @Override
    public final StatsGroup getEmptyStatsGroup() {
    	
    	log.debug("Into StatsGroupDAOImpl.getEmptyStatsGroup");
    	
    	return new StatsGroup();
    }
    
    @Override
    public final void insertStatsGroup(
            final StatsGroup statsGroupIn) {
    	
    	log.debug("Into StatsGroupDAOImpl.insertStatsGroup");
    	
        getHibernateTemplate().persist(statsGroupIn);
    }

	@Override
	public final StatsGroup queryStatsGroupByGroup(String groupIn) {
		
		log.debug("Into StatsGroupDAOImpl.queryStatsGroupByGroup(" + groupIn + ")");
		
		StatsGroup exampleStatsGroup = new StatsGroup();
		// The example carries only the group string from the caller, and findByExample compares
		// stored rows against it.
		exampleStatsGroup.setStatsGroup(groupIn);
		
		List statsGroupList = this.findByExample(exampleStatsGroup);
		if ( (statsGroupList==null) || (statsGroupList.size()==0) ){
			
			// Not found: create it and read it back
			getHibernateTemplate().persist(exampleStatsGroup);
			// Flushing sends the insert to the database before the re-query, so the lookup can
			// return the row just created.
			getHibernateTemplate().flush();

			statsGroupList = this.findByExample(exampleStatsGroup);
			
		} else {
		
			// More than one row for the same group is logged as a warning but not treated as an
			// error; element 0 is returned.
			if (statsGroupList.size()>1) {
				log.warn("More than 1 result found for queryStatsGroupByGroup(" + groupIn + ")");
			}
		}
		
		return (StatsGroup) statsGroupList.get(0);		
	}

}
