/*
 * Declares blank creation, insertion and deletion of IngestLog records. It also declares counts of
 * ingested files over windows from five minutes to a week, each narrowed by a FilterDTO that
 * selects maps, documents or both.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.aux.FilterDTO;
import esac.archive.pla.persistence.model.IngestLog;

public interface IIngestLogDAO {

	public IngestLog getEmptyIngestLog();

	public void insertIngestLog(IngestLog ingestLog);
	
	public void deleteIngestLog(IngestLog ingestLog);
	
	public Integer queryNumberOfIngestedFilesLast30Minutes(FilterDTO filterDTO);
	
	public Integer queryNumberOfIngestedFilesLast5Minutes(FilterDTO filterDTO);
	
	public Integer queryNumberOfIngestedFilesLastDay(FilterDTO filterDTO);
	
	public Integer queryNumberOfIngestedFilesLastHour(FilterDTO filterDTO);
	
	public Integer queryNumberOfIngestedFilesLastWeek(FilterDTO filterDTO);

}
