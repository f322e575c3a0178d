/*
 * Integration tests against a live database for the controls DAOs handed out by DAOServiceManager.
 * Each test builds its rows with Fixtures.unique names so no run meets another run's rows. It then
 * drives a DAO through insert, lookup, update and delete, checking the effect through the DAO's
 * own query or through Fixtures.stored, which reads the row in a fresh session so a cached object
 * cannot hide a missing delete. Lookups by name of statuses, stats groups, origins and users
 * create the row when none exists, and the tests check that a second lookup returns the same key.
 */
package esac.archive.pla.persistence;

import static esac.archive.pla.persistence.Fixtures.DAOS;
import static esac.archive.pla.persistence.Fixtures.stored;
import static esac.archive.pla.persistence.Fixtures.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import esac.archive.pla.persistence.dao.IDataRetrievalLogDAO;
import esac.archive.pla.persistence.dao.IDataRetrievalStatusDAO;
import esac.archive.pla.persistence.dao.IGroupDAO;
import esac.archive.pla.persistence.dao.IOriginDAO;
import esac.archive.pla.persistence.dao.IStatsGroupDAO;
import esac.archive.pla.persistence.dao.IUserDAO;
import esac.archive.pla.persistence.model.AccessLog;
import esac.archive.pla.persistence.model.DataRetrievalLog;
import esac.archive.pla.persistence.model.DataRetrievalStatus;
import esac.archive.pla.persistence.model.Group;
import esac.archive.pla.persistence.model.GroupUser;
import esac.archive.pla.persistence.model.Origin;
import esac.archive.pla.persistence.model.QueryLog;
import esac.archive.pla.persistence.model.StatsGroup;
import esac.archive.pla.persistence.model.User;

import java.util.Date;

import org.junit.Test;

/**
 * Jobs 2, 3, 4, 10, 11, 12, 18, 19, 20 and 21: users, groups, origins and the logs of use.
 */
public class ControlsDAOTest {

	@Test
	public void accessLogIsInsertedAndDeleted() {
		// The lookup creates the stats group, since the unique name cannot exist yet; the log
		// needs one because stats_group_oid is non-null.
		AccessLog log = DAOS.getAccessLogDAO().getEmptyAccessLog();
		log.setStatsGroup(DAOS.getStatsGroupDAO().queryStatsGroupByGroup(unique("ag")));
		DAOS.getAccessLogDAO().insertAccessLog(log);
		assertNotNull(stored(AccessLog.class, log.getAccessLogOid()));
		DAOS.getAccessLogDAO().deleteAccessLog(log);
		assertNull(stored(AccessLog.class, log.getAccessLogOid()));
	}

	@Test
	public void dataRetrievalLogIsFoundByRequestIdUpdatedAndDeleted() {
		IDataRetrievalLogDAO dao = DAOS.getDataRetrievalLogDAO();
		DataRetrievalLog log = new DataRetrievalLog(
				DAOS.getUserDAO().queryUserByUsername(unique("du")),
				DAOS.getDataRetrievalStatusDAO().queryDataRetrievalStatusByName(unique("ds")),
				DAOS.getStatsGroupDAO().queryStatsGroupByGroup(unique("dg")),
				DAOS.getOriginDAO().queryOriginByName(unique("do")));
		// The request number comes from the general query DAO, not from the log's own key, so it
		// is read before insert and kept to find the log again.
		Integer reqid = DAOS.getGeneralQueryDAO().queryNextFreeRequestNumber();
		log.setReqid(reqid);
		log.setMedia("DVD");
		dao.insertDataRetrievalLog(log);
		assertEquals(log.getDataRetrievalLogOid(), dao.queryDataRetrievalLogByReqId(reqid).getDataRetrievalLogOid());
		// -1 serves as a request number no row has, so the lookup must give null rather than
		// throw.
		assertNull(dao.queryDataRetrievalLogByReqId(-1));

		log.setMedia("FTP");
		dao.updateDataRetrievalLog(log);
		assertEquals("FTP", dao.queryDataRetrievalLogByReqId(reqid).getMedia());

		dao.deleteDataRetrievalLog(log);
		assertNull(dao.queryDataRetrievalLogByReqId(reqid));
	}

	@Test
	public void dataRetrievalStatusIsCreatedOnceByNameInsertedAndDeleted() {
		IDataRetrievalStatusDAO dao = DAOS.getDataRetrievalStatusDAO();
		String name = unique("st");
		DataRetrievalStatus created = dao.queryDataRetrievalStatusByName(name);
		assertEquals(name, created.getName());
		// A second lookup of the same name must return the same key, which shows the first call
		// stored the row instead of handing back a new object each time.
		assertEquals(created.getDataRetrievalStatusOid(), dao.queryDataRetrievalStatusByName(name).getDataRetrievalStatusOid());

		DataRetrievalStatus inserted = new DataRetrievalStatus(unique("st"));
		dao.insertDataRetrievalStatus(inserted);
		assertEquals(inserted.getDataRetrievalStatusOid(),
				dao.queryDataRetrievalStatusByName(inserted.getName()).getDataRetrievalStatusOid());

		dao.deleteDataRetrievalStatus(created);
		dao.deleteDataRetrievalStatus(inserted);
		assertNull(stored(DataRetrievalStatus.class, created.getDataRetrievalStatusOid()));
		assertNull(stored(DataRetrievalStatus.class, inserted.getDataRetrievalStatusOid()));
	}

	@Test
	public void nextRequestNumbersFollowTheSequence() {
		Integer first = DAOS.getGeneralQueryDAO().queryNextFreeRequestNumber();
		// Two calls in a row must return consecutive numbers, for instance 41 then 42; this holds
		// only while no other client draws a number between the calls.
		assertEquals(Integer.valueOf(first + 1), DAOS.getGeneralQueryDAO().queryNextFreeRequestNumber());
	}

	@Test
	public void groupIsFoundByNameAndDeleted() {
		IGroupDAO dao = DAOS.getGroupDAO();
		Group group = dao.getEmptyGroup();
		group.setName(unique("gr"));
		dao.insertGroup(group);
		assertEquals(group.getGroupOid(), dao.queryGroupByName(group.getName()).getGroupOid());
		// Unlike the status, origin, stats group and user lookups, a group lookup for an unknown
		// name returns null and creates nothing.
		assertNull(dao.queryGroupByName(unique("none")));
		dao.deleteGroup(group);
		assertNull(dao.queryGroupByName(group.getName()));
	}

	@Test
	public void groupMemberLinkIsInsertedAndDeleted() {
		// The group is built with its constructor and inserted first, so it has a key before the
		// link refers to it; the user lookup creates the user.
		Group group = new Group();
		group.setName(unique("gm"));
		DAOS.getGroupDAO().insertGroup(group);
		GroupUser link = new GroupUser(group, DAOS.getUserDAO().queryUserByUsername(unique("gu")));
		DAOS.getGroupUserDAO().insertGroupUser(link);
		assertNotNull(stored(GroupUser.class, link.getGroupUserOid()));
		DAOS.getGroupUserDAO().deleteGroupUser(link);
		assertNull(stored(GroupUser.class, link.getGroupUserOid()));
	}

	@Test
	public void originIsCreatedOnceByNameInsertedAndDeleted() {
		IOriginDAO dao = DAOS.getOriginDAO();
		String name = unique("or");
		Origin created = dao.queryOriginByName(name);
		assertEquals(created.getOriginOid(), dao.queryOriginByName(name).getOriginOid());

		Origin inserted = dao.getEmptyOrigin();
		inserted.setName(unique("or"));
		dao.insertOrigin(inserted);
		assertEquals(inserted.getOriginOid(), dao.queryOriginByName(inserted.getName()).getOriginOid());

		dao.deleteOrigin(created);
		dao.deleteOrigin(inserted);
		assertNull(stored(Origin.class, created.getOriginOid()));
		assertNull(stored(Origin.class, inserted.getOriginOid()));
	}

	@Test
	public void queryLogIsInsertedAndDeleted() {
		// The user and stats group lookups supply rows already in the database, so the query log's
		// links point to stored rows.
		QueryLog log = new QueryLog(DAOS.getUserDAO().queryUserByUsername(unique("qu")),
				DAOS.getStatsGroupDAO().queryStatsGroupByGroup(unique("qg")), new Date());
		DAOS.getQueryLogDAO().insertQueryLog(log);
		assertNotNull(stored(QueryLog.class, log.getQueryLogOid()));
		DAOS.getQueryLogDAO().deleteQueryLog(log);
		assertNull(stored(QueryLog.class, log.getQueryLogOid()));
	}

	@Test
	public void statsGroupIsCreatedOnceByGroupInsertedAndDeleted() {
		IStatsGroupDAO dao = DAOS.getStatsGroupDAO();
		String name = unique("sg");
		StatsGroup created = dao.queryStatsGroupByGroup(name);
		assertEquals(created.getStatsGroupOid(), dao.queryStatsGroupByGroup(name).getStatsGroupOid());

		StatsGroup inserted = new StatsGroup(unique("sg"));
		dao.insertStatsGroup(inserted);
		// StatsGroup keeps its name in getStatsGroup(), and that value is what the lookup takes.
		assertEquals(inserted.getStatsGroupOid(), dao.queryStatsGroupByGroup(inserted.getStatsGroup()).getStatsGroupOid());

		dao.deleteStatsGroup(created);
		dao.deleteStatsGroup(inserted);
		assertNull(stored(StatsGroup.class, created.getStatsGroupOid()));
		assertNull(stored(StatsGroup.class, inserted.getStatsGroupOid()));
	}

	@Test
	public void userIsRegisteredOnceWithTheCurrentTimeAndDeleted() {
		IUserDAO dao = DAOS.getUserDAO();
		String name = unique("us");
		// The bounds are read around the lookup, so a registration time set during the call must
		// lie between before and the time read after it.
		long before = System.currentTimeMillis();
		User user = dao.queryUserByUsername(name);
		long registered = user.getRegisterDate().getTime();
		assertTrue(registered >= before && registered <= System.currentTimeMillis());
		assertEquals(user.getUserOid(), dao.queryUserByUsername(name).getUserOid());
		dao.deleteUser(user);
		assertNull(stored(User.class, user.getUserOid()));
	}
}
