/*
 * Stand-in for the outside library esac.archive.absi, which no package registry serves. The
 * pla persistence code only extends this interface and calls none of its members.
 */
package esac.archive.absi.persistence.dao;

public interface IAbsiGeneralQueryDAO {
}
