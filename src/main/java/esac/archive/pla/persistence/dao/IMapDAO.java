/*
 * Declares operations on Map records, found by string id, with plain insert and insert-or-update
 * alongside blank creation and deletion.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.Map;

public interface IMapDAO {

	public Map getEmptyMap();

	public void insertMap(Map map);
	
	public void deleteMap(Map map);
	
	public Map queryMapById(String id);
	
	public void insertOrUpdateMap(Map map);
	
}
