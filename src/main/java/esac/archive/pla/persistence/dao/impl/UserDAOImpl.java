/*
 * Deletes, creates and looks up User rows. queryUserByUsername finds a user by username or
 * registers one: when no match exists, it stamps the example with the current time as register
 * date, persists and flushes it, then queries again. Duplicate usernames are logged, and the first
 * result is returned.
 */
package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IUserDAO;
import esac.archive.pla.persistence.model.User;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserDAOImpl extends AbstractDAOImpl implements IUserDAO {

	private static Log log = LogFactory.getLog(UserDAOImpl.class);

	@SuppressWarnings("unchecked")
	public final Class getPersistentClass() {
		return User.class;
	}

	@Override
	public final void deleteUser(final User userIn) {

		log.debug("Into UserDAOImpl.deleteUser");

		getHibernateTemplate().delete(userIn);
	}

	@Override
    public final User getEmptyUser() {

    	log.debug("Into UserDAOImpl.getEmptyUser");

    	return new User();
    }

	@Override
	public final User queryUserByUsername(String userIn) {

		log.debug("Into UserDAOImpl.queryUserByUsername(" + userIn + ")");

		User exampleUser = new User();
		exampleUser.setUsername(userIn);

		List userList = this.findByExample(exampleUser);

		log.debug("User(s) found...");

		if ( (userList==null) || (userList.size()==0) ){

			// Not found: register the user and read it back
			exampleUser.setRegisterDate(new Date());

			getHibernateTemplate().persist(exampleUser);
			// The flush writes the new user before the re-query, so findByExample can return the
			// stored row.
			getHibernateTemplate().flush();

			userList = this.findByExample(exampleUser);

		} else {

			// Several users with one username only trigger a warning; the first element of the
			// list is returned.
			if (userList.size()>1) {
				log.warn("More than 1 result found for queryUserByUsername(" + userIn + ")");
			}
		}

		return (User) userList.get(0);
	}
}
