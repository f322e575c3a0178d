/*
 * Declares blank creation, lookup by username and deletion of User records.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.User;

public interface IUserDAO {

	public User getEmptyUser();

	public User queryUserByUsername(String username);

	public void deleteUser(User user);

}
