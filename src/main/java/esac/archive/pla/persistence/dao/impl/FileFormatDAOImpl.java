package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IFileFormatDAO;
import esac.archive.pla.persistence.model.FileFormat;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides an implementation of the IFileFormatDAO interface.
 * @see IFileFormatDAO
 */
public class FileFormatDAOImpl extends AbstractDAOImpl implements
        IFileFormatDAO {

	/** The class logger instance. */
	private static Log log = LogFactory.getLog(FileFormatDAOImpl.class);
	
	/**
	 * Used in HibernateTemplate calls to operate over this specific class instances.
	 */
	public final Class getPersistentClass() {
		// Methods here that go through getPersistentClass act on FileFormat rows.
		return FileFormat.class;
	}
	
	/**
	 * Deletes a reference to a FileFormat entity.
	 * @param format The FileFormat reference to be deleted.
	 */
	public final void deleteFileFormat(FileFormat format) {

		log.debug("Into FileFormatDAOImpl.deleteFileFormat");
		getHibernateTemplate().delete(format);
	}
	
	/**
	 * Gives an empty FileFormat reference.
	 */
	public final FileFormat getEmptyFileFormat() {
		return new FileFormat();
	}
	
	/**
	 * Inserts in the database a new FileFormat reference.
	 * @param format The FileFormat reference to be inserted.
	 */
	public final void insertFileFormat(FileFormat format) {
		// persist is for a format with no row yet. The row is written when the session flushes.
		getHibernateTemplate().persist(format);
	}
	
	/**
	 * Looks up a FileFormat entity given a format's name.
	 * @param name The name of the FileFormat.
	 */
	public final FileFormat queryFileFormatByName(String name) {

		log.debug("Into FileFormatDAOImpl.queryFileFormatByName(" + name + ")");
		
		FileFormat format = new FileFormat();
		// The name goes into the fileFormat property, which is the field the probe is matched on.
		format.setFileFormat(name);
		List fileFormatList = findByExample(format);
		// An unknown format name gives null, and no row is created for it.
		if (fileFormatList == null || fileFormatList.size() == 0) {
			return null;
		}
		// Format names are expected to be unique. With duplicates a warning is logged and the
		// first row in query order is returned.
		if (fileFormatList.size() >  1) {
			log.warn("More than 1 result found for queryFileFormatByName(" + name + ")");
		}
        return (FileFormat)fileFormatList.get(0);
	}
}
