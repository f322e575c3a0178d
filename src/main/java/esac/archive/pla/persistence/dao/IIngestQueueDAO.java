/*
 * Declares operations on the ingest queue: blank creation, insert, delete, and lookup of the entry
 * tied to a given ImportLog. It also lists, limits or counts entries narrowed by a FilterDTO.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.aux.FilterDTO;
import esac.archive.pla.persistence.model.ImportLog;
import esac.archive.pla.persistence.model.IngestQueue;

import java.util.List;

public interface IIngestQueueDAO {

	public IngestQueue getEmptyIngestQueue();

	public void insertIngestQueue(IngestQueue ingestQueue);
	
	public void deleteIngestQueue(IngestQueue ingestQueue);
	
	public List getAll(FilterDTO filterDTO);
	
	public List getFirstNumberOfElements(FilterDTO filterDTO, int numberOfElements);
	
	public Integer getCountOfAll(FilterDTO filterDTO);
	
	public IngestQueue findIngestQueueByImportLog(ImportLog importLog);

}
