/*
 * Declares blank creation, insertion and deletion of AccessLog records.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.AccessLog;

public interface IAccessLogDAO {

	public AccessLog getEmptyAccessLog();

	public void insertAccessLog(AccessLog accessLog);

	public void deleteAccessLog(AccessLog accessLog);

}
