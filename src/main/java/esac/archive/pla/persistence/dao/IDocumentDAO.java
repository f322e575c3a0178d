/*
 * Declares operations on Document records, found by string id, with plain insert and
 * insert-or-update alongside blank creation and deletion.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.Document;

public interface IDocumentDAO {

	public Document getEmptyDocument();

	public void insertDocument(Document document);
	
	public void deleteDocument(Document document);
	
	public Document queryDocumentById(String id);
	
	public void insertOrUpdateDocument(Document document);
	
}
