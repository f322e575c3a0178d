/*
 * Declares blank creation, insertion, lookup by name and deletion of FileStatus records.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.FileStatus;

public interface IFileStatusDAO {

	public FileStatus getEmptyFileStatus();

	public void insertFileStatus(FileStatus status);
	
	public FileStatus queryFileStatusByName(String name);

	public void deleteFileStatus(FileStatus status);

}
