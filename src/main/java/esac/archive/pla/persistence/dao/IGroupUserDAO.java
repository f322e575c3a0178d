/*
 * Declares blank creation, insertion and deletion of GroupUser records; no lookup is offered.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.GroupUser;

public interface IGroupUserDAO {

	public GroupUser getEmptyGroupUser();

	public void insertGroupUser(GroupUser groupUser);
	
	public void deleteGroupUser(GroupUser groupUser);
	
}
