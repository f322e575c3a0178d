/*
 * Checks that the DAOServiceManager singleton returns each DAO as its concrete implementation
 * class, and that its session factory opens a session able to run a native SQL query.
 */
package esac.archive.pla.persistence;

import static org.junit.Assert.assertEquals;

import esac.archive.pla.persistence.dao.impl.*;

import org.hibernate.Session;
import org.junit.Test;

/**
 * Job 1: the start hands out each DAO under its bean name, and its session factory opens sessions.
 */
public class StartTest {

	@Test
	public void getInstanceHandsOutEveryDAOAndAWorkingSessionFactory() {
		DAOServiceManager manager = DAOServiceManager.getInstance();
		// Comparing getClass() requires the exact class, so a subclass or proxy wrapping the
		// implementation would fail these checks.
		assertEquals(AccessLogDAOImpl.class, manager.getAccessLogDAO().getClass());
		assertEquals(DataRetrievalLogDAOImpl.class, manager.getDataRetrievalLogDAO().getClass());
		assertEquals(DataRetrievalStatusDAOImpl.class, manager.getDataRetrievalStatusDAO().getClass());
		assertEquals(DataTypeDAOImpl.class, manager.getDataTypeDAO().getClass());
		assertEquals(FileFormatDAOImpl.class, manager.getFileFormatDAO().getClass());
		// The getter name and class name differ here: getStatusDAO must return the file status
		// implementation.
		assertEquals(FileStatusDAOImpl.class, manager.getStatusDAO().getClass());
		assertEquals(MapDAOImpl.class, manager.getMapDAO().getClass());
		assertEquals(FileDAOImpl.class, manager.getFileDAO().getClass());
		assertEquals(GeneralQueryDAOImpl.class, manager.getGeneralQueryDAO().getClass());
		assertEquals(GroupDAOImpl.class, manager.getGroupDAO().getClass());
		assertEquals(GroupUserDAOImpl.class, manager.getGroupUserDAO().getClass());
		assertEquals(ImportLogDAOImpl.class, manager.getImportLogDAO().getClass());
		assertEquals(IngestLogDAOImpl.class, manager.getIngestLogDAO().getClass());
		assertEquals(IngestQueueDAOImpl.class, manager.getIngestQueueDAO().getClass());
		assertEquals(DocumentDAOImpl.class, manager.getDocumentDAO().getClass());
		assertEquals(OriginDAOImpl.class, manager.getOriginDAO().getClass());
		assertEquals(QueryLogDAOImpl.class, manager.getQueryLogDAO().getClass());
		assertEquals(StatsGroupDAOImpl.class, manager.getStatsGroupDAO().getClass());
		assertEquals(UserDAOImpl.class, manager.getUserDAO().getClass());

		Session session = manager.getSessionFactory().openSession();
		try {
			// The JDBC driver decides the numeric type that "select 1" returns, so the result is
			// cast to Number and read with intValue() instead of being compared to a boxed
			// Integer.
			assertEquals(1, ((Number) session.createSQLQuery("select 1").uniqueResult()).intValue());
		} finally {
			// Closing the session in finally releases it even when the query or the assertion
			// fails.
			session.close();
		}
	}
}
