/*
 * Declares operations on File records, whose lookup matches both the short name and the full path.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.File;

public interface IFileDAO {

	public File getEmptyFile();

	public void insertOrUpdateFile(File file);

	public File queryMapByNameAndFullPath(String shortName, String fullPath);

	public void deleteFile(File file);

}
