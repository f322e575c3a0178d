package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IFileStatusDAO;
import esac.archive.pla.persistence.model.FileStatus;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides an implementation of the IFileStatusDAO interface.
 * @see IFileStatusDAO
 */
public class FileStatusDAOImpl extends AbstractDAOImpl implements
        IFileStatusDAO {

	/** The class logger instance. */
	private static Log log = LogFactory.getLog(FileStatusDAOImpl.class);
	
	/**
	 * Used in HibernateTemplate calls to operate over this specific class instances.
	 */
	public final Class getPersistentClass() {
		return FileStatus.class;
	}
	
	/**
	 * Deletes a reference to a FileStatus entity.
	 * @param status The FileStatus reference to be deleted.
	 */
	public final void deleteFileStatus(FileStatus status) {

		log.debug("Into FileStatusDAOImpl.deleteStatus");
		getHibernateTemplate().delete(status);
	}
	
	/**
	 * Gives an empty FileStatus reference.
	 */
	public final FileStatus getEmptyFileStatus() {
		return new FileStatus();
	}
	
	/**
	 * Inserts in the database a new FileStatus reference.
	 * @param status The FileStatus reference to be inserted.
	 */
	public final void insertFileStatus(FileStatus status) {
		// persist is for a status with no row yet. The row is written when the session flushes.
		getHibernateTemplate().persist(status);
	}
	
	/**
	 * Looks up a FileStatus entity given a status' name.
	 * @param name The name of the FileStatus.
	 */
	public final FileStatus queryFileStatusByName(String name) {

		log.debug("Into FileStatusDAOImpl.queryStatusByName(" + name + ")");
		
		FileStatus status = new FileStatus();
		// The name goes into the status property, which is the field the probe is matched on.
		status.setStatus(name);
		List statusList = findByExample(status);
		// An unknown status name gives null, and no row is created for it.
		if (statusList == null || statusList.size() == 0) {
			return null;
		}
		// Status names are expected to be unique. With duplicates a warning is logged and the
		// first row in query order is returned.
		if (statusList.size() >  1) {
			log.warn("More than 1 result found for queryStatusByName(" + name + ")");
		} 
        return (FileStatus)statusList.get(0);
	}
}
