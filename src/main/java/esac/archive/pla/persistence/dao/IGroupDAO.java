/*
 * Declares blank creation, insertion, lookup by name and deletion of Group records.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.Group;

public interface IGroupDAO {

	public Group getEmptyGroup();

	public void insertGroup(Group group);
	
	public Group queryGroupByName(String name);
	
	public void deleteGroup(Group group);
	
}
