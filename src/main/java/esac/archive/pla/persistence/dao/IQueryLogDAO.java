/*
 * Declares blank creation, insertion and deletion of QueryLog records.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.QueryLog;

public interface IQueryLogDAO {

	public QueryLog getEmptyQueryLog();

	public void insertQueryLog(QueryLog queryLog);

	public void deleteQueryLog(QueryLog queryLog);

}
