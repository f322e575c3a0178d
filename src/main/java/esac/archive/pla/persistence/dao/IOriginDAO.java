/*
 * Declares blank creation, insertion, lookup by name and deletion of Origin records.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.Origin;

public interface IOriginDAO {

	public Origin getEmptyOrigin();

	public void insertOrigin(Origin origin);

	public Origin queryOriginByName(String name);
	
	public void deleteOrigin(Origin origin);

}
