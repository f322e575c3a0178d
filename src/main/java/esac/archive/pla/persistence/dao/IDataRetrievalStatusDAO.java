/*
 * Declares the operations on DataRetrievalStatus entries, which are found by name, plus blank
 * creation, insert and delete.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.DataRetrievalStatus;

public interface IDataRetrievalStatusDAO {

	public DataRetrievalStatus getEmptyDataRetrievalStatus();

	public void insertDataRetrievalStatus(DataRetrievalStatus status);

	public DataRetrievalStatus queryDataRetrievalStatusByName(String name);
	
	public void deleteDataRetrievalStatus(DataRetrievalStatus status);

}
