/*
 * Adds a query for the next free request number to the IAbsiGeneralQueryDAO contract it extends.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.absi.persistence.dao.IAbsiGeneralQueryDAO;

public interface IGeneralQueryDAO extends IAbsiGeneralQueryDAO {

	public Integer queryNextFreeRequestNumber();
	
}
