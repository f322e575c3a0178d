/*
 * Declares blank creation, insertion, lookup by name and deletion of FileFormat records.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.FileFormat;

public interface IFileFormatDAO {

	public FileFormat getEmptyFileFormat();

	public void insertFileFormat(FileFormat format);
	
	public FileFormat queryFileFormatByName(String name);
	
	public void deleteFileFormat(FileFormat format);
	
}
