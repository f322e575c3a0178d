package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IGroupUserDAO;
import esac.archive.pla.persistence.model.GroupUser;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides an implementation of the IGroupUserDAO interface.
 * @see IGroupUserDAO
 */
public class GroupUserDAOImpl extends AbstractDAOImpl implements
        IGroupUserDAO {

	/** The class logger instance. */
	private static Log log = LogFactory.getLog(GroupUserDAOImpl.class);
	
	/**
	 * Used in HibernateTemplate calls to operate over this specific class instances.
	 */
	public final Class getPersistentClass() {
		// Methods here that go through getPersistentClass act on GroupUser rows.
		return GroupUser.class;
	}

	/**
	 * Deletes a reference to a GroupUser entity.
	 * @param groupUser The GroupUser reference to be deleted.
	 */
	public final void deleteGroupUser(GroupUser groupUser) {

		log.debug("Into GroupUserDAOImpl.deleteGroupUser");
		// delete removes the row of the given GroupUser instance, which Hibernate identifies by
		// its id.
		getHibernateTemplate().delete(groupUser);
	}
	
	/**
	 * Gives an empty GroupUser reference.
	 */
	public final GroupUser getEmptyGroupUser() {

		log.debug("Into GroupUserDAOImpl.getEmptyGroupUser");
		// The new link is not attached to any session, and nothing is stored until insertGroupUser
		// is called.
		return new GroupUser();
	}
	
	/**
	 * Inserts in the database a new GroupUser reference.
	 * @param groupUser The GroupUser reference to be inserted.
	 */
	public final void insertGroupUser(GroupUser groupUser) {

		log.debug("Into GroupUserDAOImpl.insertGroupUser");
		// persist is for a link with no row yet. The row is written when the session flushes, not
		// necessarily before this returns.
		getHibernateTemplate().persist(groupUser);
	}
}
