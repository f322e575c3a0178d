/*
 * Declares blank creation, insertion, lookup by name and deletion of DataType records.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.DataType;

public interface IDataTypeDAO {

	public DataType getEmptyDataType();

	public void insertDataType(DataType dataType);

	public DataType queryDataTypeByName(String name);
	
	public void deleteDataType(DataType dataType);

}
