package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IFileDAO;
import esac.archive.pla.persistence.model.File;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Provides an implementation of the IFileDAO interface.
 * @see IFileDAO
 */
public class FileDAOImpl extends AbstractDAOImpl implements
        IFileDAO {

	/** The class logger instance. */
	private static Log log = LogFactory.getLog(File.class);
	
	/**
	 * Used in HibernateTemplate calls to operate over this specific class instances.
	 */
	public final Class getPersistentClass() {
		// File here is the model class imported from the persistence model package, not
		// java.io.File.
		return File.class;
	}
	
	/**
	 * Gives an empty File reference.
	 */
	public final File getEmptyFile () {
		return new File();
	}
	
	/**
	 * Inserts a File or if already exists, updates it.
	 * @param file The reference to be updated or inserted.
	 */
	public final void insertOrUpdateFile(File file) {
		// saveOrUpdate either inserts or updates, depending on whether Hibernate treats the
		// identifier as unsaved. The entity name is the model class's full name.
		getHibernateTemplate().saveOrUpdate(getPersistentClass().getName(), file);
	}
	
	/**
	 * Deletes a reference to a File entity.
	 * @param file The File reference to be deleted.
	 */
	public final void deleteFile(File file) {
		log.debug("Into FileDAOImpl.deleteFile");
		
		getHibernateTemplate().delete(file);
	}
	
	/**
	 * Looks up a File entity given its name and path.
	 * @param name The name of the File.
	 * @param fullPath The path of the File. 
	 */
	@SuppressWarnings("unchecked")
	public File queryMapByNameAndFullPath(String name, String fullPath) {

		log.debug("Into FileDAOImpl.queryMapByNameAndFullPath()");
		
		// Both arguments are required, and either one being null throws before any query runs.
		if(name == null || fullPath == null) {
			throw new IllegalArgumentException("FileDAOImpl.queryMapByNameAndFullPath does not accept [null] as input");
		}
		DetachedCriteria thisCriteria = DetachedCriteria.forClass(getPersistentClass());
		
		// The two restrictions are joined by AND, so a row must match both name and fullPath
		// exactly.
		thisCriteria.add(Restrictions.eq("name", name));
		thisCriteria.add(Restrictions.eq("fullPath", fullPath));
		
		List fileList = executeCriteriaQuery(thisCriteria);
		// No match gives null. With several matches the first is returned without a warning.
		if (fileList == null || fileList.size() == 0) {
			return null;
		} else {
			return (File) fileList.get(0);
		}
	}
}
