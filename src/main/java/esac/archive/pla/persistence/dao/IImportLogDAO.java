/*
 * Declares operations on ImportLog records: blank, insert, update and delete, plus lookups by file
 * name and path. The count methods take a FilterDTO that selects maps, documents or both. They
 * return how many files were imported within a fixed recent window, or how many are still pending
 * import.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.aux.FilterDTO;
import esac.archive.pla.persistence.model.ImportLog;

import java.util.List;

public interface IImportLogDAO {

	public ImportLog getEmptyImportLog();
	
	public void insertImportLog(ImportLog importLog);
	
	public void deleteImportLog(ImportLog importLog);

	public void updateImportLog(ImportLog importLog);
	
	public List findImportLogsByFileDetails(String fileName, String filePath);

	public Integer queryNumberOfImportedFilesLast30Minutes(FilterDTO filterDTO);
	
	public Integer queryNumberOfImportedFilesLast5Minutes(FilterDTO filterDTO);
	
	public Integer queryNumberOfImportedFilesLastDay(FilterDTO filterDTO);
	
	public Integer queryNumberOfImportedFilesLastHour(FilterDTO filterDTO);
	
	public Integer queryNumberOfImportedFilesLastWeek(FilterDTO filterDTO);
	
	/**
	 * Takes the same name and path as findImportLogsByFileDetails but yields a single entry
	 * instead of a raw List.
	 */
	public ImportLog findLatestImportLogByFileDetails(String fileName, String filePath);

	public Integer queryNumberOfFilesPendingImport(FilterDTO filterDTO);

}
