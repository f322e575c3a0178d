package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IGroupDAO;
import esac.archive.pla.persistence.model.Group;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides an implementation of the IGroupDAO interface.
 * @see IGroupDAO
 */
public class GroupDAOImpl extends AbstractDAOImpl implements
        IGroupDAO {

	/** The class logger instance. */
	private static Log log = LogFactory.getLog(GroupDAOImpl.class);
	
	/**
	 * Used in HibernateTemplate calls to operate over this specific class instances.
	 */
	public final Class getPersistentClass() {
		// Methods here that go through getPersistentClass act on Group rows.
		return Group.class;
	}

	/**
	 * Deletes a reference to a Group entity.
	 * @param group The Group reference to be deleted.
	 */
	public final void deleteGroup(Group group) {

		log.debug("Into GroupDAOImpl.deleteGroup");
		getHibernateTemplate().delete(group);
	}
	
	/**
	 * Gives an empty Group reference.
	 */
	public final Group getEmptyGroup() {

		log.debug("Into GroupDAOImpl.getEmptyGroup");
		// The new group is not attached to any session, and nothing is stored until insertGroup is
		// called.
		return new Group();
	}
	
	/**
	 * Inserts in the database a new Group reference.
	 * @param group The Group reference to be inserted.
	 */
	public final void insertGroup(Group group) {

		log.debug("Into GroupDAOImpl.insertGroup");
		// persist is for a group with no row yet. The row is written when the session flushes.
		getHibernateTemplate().persist(group);
	}
	
	/**
	 * Looks up a Group entity given a group's name.
	 * @param name The name of the Group.
	 */
	public final Group queryGroupByName(String name) {

		log.debug("Into GroupDAOImpl.queryGroupByName(" + name + ")");
		
		Group group = new Group();
		// The probe carries only the name, which is what the example lookup is meant to match on.
		group.setName(name);
		List groupList = findByExample(group);
		// An unknown group name gives null, and no group is created for it.
		if (groupList == null || groupList.size() == 0) {
			return null;
		}
	
		// Group names are expected to be unique. With duplicates a warning is logged and the first
		// row in query order is returned.
		if (groupList.size() >  1) {
			log.warn("More than 1 result found for queryGroupByName(" + name + ")");
		} 
        return (Group)groupList.get(0);
	}
}
