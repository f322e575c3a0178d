/*
 * Declares the operations on DataRetrievalLog records: a blank instance, lookup by integer request
 * id, and insert, update and delete.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.DataRetrievalLog;

public interface IDataRetrievalLogDAO {

	public DataRetrievalLog getEmptyDataRetrievalLog();

	public DataRetrievalLog queryDataRetrievalLogByReqId(Integer reqId);
	
	public void insertDataRetrievalLog(DataRetrievalLog log);

	public void updateDataRetrievalLog(DataRetrievalLog log);

	public void deleteDataRetrievalLog(DataRetrievalLog log);

}
