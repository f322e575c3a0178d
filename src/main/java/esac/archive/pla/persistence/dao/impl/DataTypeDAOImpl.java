package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IDataTypeDAO;
import esac.archive.pla.persistence.model.DataType;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides an implementation of the IDataTypeDAO interface.
 * @see IDataTypeDAO
 */
public class DataTypeDAOImpl extends AbstractDAOImpl implements
        IDataTypeDAO {

	/** The class logger instance. */
	private static Log log = LogFactory.getLog(DataTypeDAOImpl.class);
	
	/**
	 * Used in HibernateTemplate calls to operate over this specific class instances.
	 */
	public final Class getPersistentClass() {
		return DataType.class;
	}

	/**
	 * Deletes a reference to a DataType entity.
	 * @param dataType The DataType reference to be deleted.
	 */
	public final void deleteDataType(DataType dataType) {

		log.debug("Into DataTypeDAOImpl.deleteDataType");
		getHibernateTemplate().delete(dataType);
	}
	
	/**
	 * Gives an empty DataType reference.
	 */
	public final DataType getEmptyDataType() {
		return new DataType();
	}
	
	/**
	 * Inserts in the database a new DataType reference.
	 * @param dataType The DataType reference to be inserted.
	 */
	public final void insertDataType(DataType dataType) {
		getHibernateTemplate().persist(dataType);
	}
	
	/**
	 * Looks up a DataType entity given a type's name.
	 * @param name The name of the DataType.
	 */
	public final DataType queryDataTypeByName(String name) {

		log.debug("Into DataTypeDAOImpl.queryDataTypeByName(" + name + ")");
		
		DataType dataType = new DataType();
		// The name goes into the dataType property, which is the field the probe is matched on.
		dataType.setDataType(name);
		List dataTypeList = findByExample(dataType);
		// An unknown name gives null. Unlike the status lookup in DataRetrievalStatusDAOImpl, no
		// row is created.
		if (dataTypeList == null || dataTypeList.size() == 0) {
			return null;
		}
		// Type names are expected to be unique. With duplicates a warning is logged and the first
		// row in query order is returned.
		if (dataTypeList.size() >  1) {
			log.warn("More than 1 result found for queryDataTypeByName(" + name + ")");
		} 
        return (DataType)dataTypeList.get(0);
	}
}
