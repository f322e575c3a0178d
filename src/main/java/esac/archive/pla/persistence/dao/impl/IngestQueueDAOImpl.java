/*
 * Reads and writes IngestQueue rows. The three filter-driven methods share one starting point: the
 * criteria that FilterDTO.createIngestQueueCriteriaFromFilter builds for this DAO's persistent
 * class. From there they fetch every match, fetch a bounded first page, or count the matches.
 * findIngestQueueByImportLog builds its own criteria instead, joining to the import log and
 * matching on its oid.
 */
package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.aux.FilterDTO;
import esac.archive.pla.persistence.dao.IIngestQueueDAO;
import esac.archive.pla.persistence.model.ImportLog;
import esac.archive.pla.persistence.model.IngestQueue;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class IngestQueueDAOImpl extends AbstractDAOImpl implements IIngestQueueDAO {
	
	private static Log log = LogFactory.getLog(IngestQueueDAOImpl.class);
    
	public final Class getPersistentClass() {
    	return IngestQueue.class;
    }
    
    @Override
    public final void deleteIngestQueue(
            final IngestQueue ingestQueueIn) {
    	
    	log.debug("Into IngestQueueDAOImpl.deleteIngestQueue");
    	getHibernateTemplate().delete(ingestQueueIn);
    }
    
	@Override
	public final IngestQueue getEmptyIngestQueue() {
        return new IngestQueue();
    }

	@Override
    public final void insertIngestQueue(
            final IngestQueue ingestQueueIn) {
        getHibernateTemplate().persist(ingestQueueIn);
    }
	
	@Override
    public final List getAll(
	            final FilterDTO filter) {
		// Every queued entry whose import log has a data type that the filter selects.
		DetachedCriteria theCriteria = filter.createIngestQueueCriteriaFromFilter(this.getPersistentClass());
		
    	return executeCriteriaQuery(theCriteria);
	}

	@Override
	public final List getFirstNumberOfElements(
	            final FilterDTO filter,
	            final int maxResults) {
		DetachedCriteria theCriteria = filter.createIngestQueueCriteriaFromFilter(this.getPersistentClass());
		// firstResult 0 with maxResults asks for at most maxResults rows starting from the first
		// match, in whatever order the filter's criteria yields.
		return getHibernateTemplate().findByCriteria(theCriteria, 0, maxResults);
	}

	@Override
	public final Integer getCountOfAll(
            final FilterDTO filter) {
		// Counts the IngestQueue rows that the filter selects.
		DetachedCriteria theCriteria = filter.createIngestQueueCriteriaFromFilter(this.getPersistentClass());
		return executeCountCriteriaQuery(theCriteria);
	}

    @Override
    public final IngestQueue findIngestQueueByImportLog(
            final ImportLog importLogIn)
    {

        // Null is rejected up front because the oid is read from the argument for both the log
        // message and the restriction below.
        if (importLogIn == null) {
            throw new IllegalArgumentException("IngestQueueDAOImpl.findIngestQueueByImportLog() -> Input is null");
        }

        log.debug("Into IngestQueueDAOImpl.findIngestQueueByImportLog(" + importLogIn.getImportLogOid() + ")");

        DetachedCriteria theCriteria = DetachedCriteria.forClass(IngestQueue.class);

        // The alias makes the importLog association addressable as importLog.importLogOid, so the
        // match compares oid values rather than entity instances.
        theCriteria.createAlias("importLog", "importLog");
        theCriteria.add(Restrictions.eq("importLog.importLogOid", importLogIn.getImportLogOid()));

        List foundEntries = executeCriteriaQuery(theCriteria);
        // Returns null when nothing matches; with several matches the first one in list order is
        // returned and the rest are ignored.
        if ((foundEntries == null) || (foundEntries.size() == 0)) {
            return null;
        } else {
            return (IngestQueue) foundEntries.get(0);
        }
    }

}
