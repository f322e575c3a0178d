/*
 * Integration tests for the ingestion DAOs: lookups of data types, file formats and statuses,
 * import logs, ingest logs and the ingest queue. The database keeps rows from earlier runs, so
 * counting tests read each count before adding rows and compare differences. importCounts and
 * ingestCounts gather the five windows in one array, and difference subtracts the arrays. Rows
 * come from Fixtures.importLog, which also creates the format, data type and status it needs, and
 * from the local ingestLog and queue helpers.
 */
package esac.archive.pla.persistence;

import static esac.archive.pla.persistence.Fixtures.DAOS;
import static esac.archive.pla.persistence.Fixtures.fileStatus;
import static esac.archive.pla.persistence.Fixtures.importLog;
import static esac.archive.pla.persistence.Fixtures.minutesAgo;
import static esac.archive.pla.persistence.Fixtures.stored;
import static esac.archive.pla.persistence.Fixtures.unique;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import esac.archive.pla.persistence.aux.FilterDTO;
import esac.archive.pla.persistence.aux.IngestionStatus;
import esac.archive.pla.persistence.dao.IDataTypeDAO;
import esac.archive.pla.persistence.dao.IFileFormatDAO;
import esac.archive.pla.persistence.dao.IFileStatusDAO;
import esac.archive.pla.persistence.dao.IImportLogDAO;
import esac.archive.pla.persistence.dao.IIngestLogDAO;
import esac.archive.pla.persistence.dao.IIngestQueueDAO;
import esac.archive.pla.persistence.model.DataType;
import esac.archive.pla.persistence.model.FileFormat;
import esac.archive.pla.persistence.model.FileStatus;
import esac.archive.pla.persistence.model.ImportLog;
import esac.archive.pla.persistence.model.IngestLog;
import esac.archive.pla.persistence.model.IngestQueue;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * Jobs 5, 8, 9 and 13 to 16, and the data type filter (job 22): lookups, import logs, ingest logs
 * and the ingest queue.
 */
public class IngestionDAOTest {

	/** Minutes back: each row lies just outside the window before the next one. */
	private static final long[] WINDOW_ROWS = { 4, 25, 50, 20 * 60, 6 * 24 * 60, 8 * 24 * 60 };
	/**
	 * Expected growth per window for the six WINDOW_ROWS. The 5-minute window holds only the row 4
	 * minutes back, and each wider window adds one more row: 25 minutes, 50 minutes, 20 hours,
	 * then 6 days. The row 8 days back falls in none, so the counts rise 1, 2, 3, 4, 5.
	 */
	private static final int[] IN_WINDOWS = { 1, 2, 3, 4, 5 };

	/**
	 * The test of the filter shows that MAPS counts and lists only MAP rows and DOCUMENTS only
	 * DOCUMENT rows.
	 */
	private static final FilterDTO MAPS = new FilterDTO(true, false);
	private static final FilterDTO DOCUMENTS = new FilterDTO(false, true);
	/**
	 * The no-argument filter takes both kinds: the filter test expects one new map and one new
	 * document to raise its counts by 2.
	 */
	private static final FilterDTO BOTH = new FilterDTO();

	@Test
	public void dataTypeIsFoundByNameAndDeleted() {
		IDataTypeDAO dao = DAOS.getDataTypeDAO();
		DataType type = dao.getEmptyDataType();
		type.setDataType(unique("dt"));
		dao.insertDataType(type);
		assertEquals(type.getDataTypeOid(), dao.queryDataTypeByName(type.getDataType()).getDataTypeOid());
		String unknown = unique("none");
		assertNull(dao.queryDataTypeByName(unknown));
		// The unknown name is looked up a second time to check that the first miss left no row
		// behind.
		assertNull(dao.queryDataTypeByName(unknown));
		dao.deleteDataType(type);
		assertNull(dao.queryDataTypeByName(type.getDataType()));
	}

	@Test
	public void fileFormatIsFoundByNameAndDeleted() {
		IFileFormatDAO dao = DAOS.getFileFormatDAO();
		FileFormat format = new FileFormat(unique("ff"), "a format");
		dao.insertFileFormat(format);
		assertEquals(format.getFileFormatOid(), dao.queryFileFormatByName(format.getFileFormat()).getFileFormatOid());
		assertNull(dao.queryFileFormatByName(unique("none")));
		dao.deleteFileFormat(format);
		assertNull(dao.queryFileFormatByName(format.getFileFormat()));
	}

	@Test
	public void fileStatusIsFoundByNameAndDeleted() {
		IFileStatusDAO dao = DAOS.getStatusDAO();
		FileStatus status = new FileStatus(unique("fs"), "a status");
		dao.insertFileStatus(status);
		assertEquals(status.getFileStatusOid(), dao.queryFileStatusByName(status.getStatus()).getFileStatusOid());
		assertNull(dao.queryFileStatusByName(unique("none")));
		dao.deleteFileStatus(status);
		assertNull(dao.queryFileStatusByName(status.getStatus()));
	}

	@Test
	public void importLogsAreFoundByFileDetailsNewestFirstUpdatedAndDeleted() {
		IImportLogDAO dao = DAOS.getImportLogDAO();
		String name = unique("il");
		ImportLog older = importLog("MAP", IngestionStatus.IMPORT_DONE, name, minutesAgo(60));
		ImportLog newer = importLog("MAP", IngestionStatus.IMPORT_DONE, name, minutesAgo(10));
		importLog("MAP", IngestionStatus.IMPORT_DONE, unique("il"), minutesAgo(1));

		// Matching goes by file name and "/new", the second of the two paths Fixtures.importLog
		// stores; the third row has another name, and comparing key sets ignores order.
		assertEquals(oids(older, newer), oids(dao.findImportLogsByFileDetails(name, "/new")));
		assertEquals(newer.getImportLogOid(), dao.findLatestImportLogByFileDetails(name, "/new").getImportLogOid());
		// A search with no match returns null, not an empty list.
		assertNull(dao.findImportLogsByFileDetails(name, "/old"));
		assertNull(dao.findLatestImportLogByFileDetails(unique("il"), "/new"));

		// Moving the older row to 1 minute back makes it the newest, so the latest lookup must now
		// return it; the choice goes by date_imported, not by key.
		older.setDateImported(minutesAgo(1));
		dao.updateImportLog(older);
		assertEquals(older.getImportLogOid(), dao.findLatestImportLogByFileDetails(name, "/new").getImportLogOid());

		dao.deleteImportLog(older);
		dao.deleteImportLog(newer);
		assertNull(dao.findImportLogsByFileDetails(name, "/new"));
	}

	@Test
	public void importCountsCountEachWindow() {
		int[] before = importCounts(BOTH);
		for (long minutes : WINDOW_ROWS) {
			importLog("MAP", IngestionStatus.IMPORT_DONE, unique("iw"), minutesAgo(minutes));
		}
		assertArrayEquals(IN_WINDOWS, difference(importCounts(BOTH), before));
	}

	@Test
	public void pendingImportCountsOnlyThatFileStatus() {
		int before = DAOS.getImportLogDAO().queryNumberOfFilesPendingImport(BOTH);
		// The two pending rows, a map and a document, must both count under BOTH; the third row
		// has another status and must not.
		importLog("MAP", IngestionStatus.PENDING_IMPORT, unique("pi"), new Date());
		importLog("DOCUMENT", IngestionStatus.PENDING_IMPORT, unique("pi"), new Date());
		importLog("MAP", IngestionStatus.IMPORT_DONE, unique("pi"), new Date());
		assertEquals(before + 2, DAOS.getImportLogDAO().queryNumberOfFilesPendingImport(BOTH).intValue());
	}

	@Test
	public void ingestLogsAreCountedByWindowAndDeleted() {
		int[] before = ingestCounts(BOTH);
		// All six ingest logs point to one import log, yet the windows still rise by 1 to 5, so
		// they count ingest rows rather than distinct imported files.
		ImportLog imported = importLog("MAP", IngestionStatus.IMPORT_DONE, unique("ig"), new Date());
		IngestLog last = null;
		for (long minutes : WINDOW_ROWS) {
			last = ingestLog(imported, minutesAgo(minutes));
		}
		assertArrayEquals(IN_WINDOWS, difference(ingestCounts(BOTH), before));
		DAOS.getIngestLogDAO().deleteIngestLog(last);
		assertNull(stored(IngestLog.class, last.getIngestLogOid()));
	}

	@Test
	public void ingestQueueListsCountsFindsByImportLogAndDeletes() {
		IIngestQueueDAO dao = DAOS.getIngestQueueDAO();
		int before = dao.getCountOfAll(BOTH);
		ImportLog imported = importLog("MAP", IngestionStatus.IMPORT_DONE, unique("iq"), new Date());
		IngestQueue first = queue(imported);
		queue(importLog("MAP", IngestionStatus.IMPORT_DONE, unique("iq"), new Date()));

		assertEquals(before + 2, dao.getCountOfAll(BOTH).intValue());
		assertEquals(before + 2, dao.getAll(BOTH).size());
		// A limit of 1 must cap the listing at one entry; at least two entries exist at this
		// point.
		assertEquals(1, dao.getFirstNumberOfElements(BOTH, 1).size());
		assertEquals(first.getIngestQueueOid(), dao.findIngestQueueByImportLog(imported).getIngestQueueOid());
		assertNull(dao.findIngestQueueByImportLog(importLog("MAP", IngestionStatus.IMPORT_DONE, unique("iq"), new Date())));

		dao.deleteIngestQueue(first);
		assertNull(dao.findIngestQueueByImportLog(imported));
	}

	@Test(expected = IllegalArgumentException.class)
	public void ingestQueueLookupRejectsNull() {
		DAOS.getIngestQueueDAO().findIngestQueueByImportLog(null);
	}

	@Test
	public void filterSelectsMapsDocumentsOrBoth() {
		IIngestQueueDAO queueDAO = DAOS.getIngestQueueDAO();
		FilterDTO[] filters = { MAPS, DOCUMENTS, BOTH };
		int[][] before = new int[3][];
		for (int i = 0; i < 3; i++) {
			// For each filter this takes the 5-minute import and ingest counts, where the new rows
			// dated now will land, plus the queue count.
			before[i] = new int[] { importCounts(filters[i])[0], ingestCounts(filters[i])[0], queueDAO.getCountOfAll(filters[i]) };
		}
		ImportLog map = importLog("MAP", IngestionStatus.IMPORT_DONE, unique("fm"), new Date());
		ImportLog document = importLog("DOCUMENT", IngestionStatus.IMPORT_DONE, unique("fd"), new Date());
		Integer mapQueue = queue(map).getIngestQueueOid();
		Integer documentQueue = queue(document).getIngestQueueOid();
		ingestLog(map, new Date());
		ingestLog(document, new Date());

		// Expected growth per filter: MAPS and DOCUMENTS each see one of the two new files and
		// BOTH sees two, for imports, ingests and queue entries alike.
		int[] added = { 1, 1, 2 };
		for (int i = 0; i < 3; i++) {
			int[] after = { importCounts(filters[i])[0], ingestCounts(filters[i])[0], queueDAO.getCountOfAll(filters[i]) };
			assertArrayEquals(new int[] { added[i], added[i], added[i] }, difference(after, before[i]));
		}
		Set<Integer> mapsQueued = queueOids(queueDAO.getAll(MAPS));
		assertTrue(mapsQueued.contains(mapQueue) && !mapsQueued.contains(documentQueue));
		Set<Integer> documentsQueued = queueOids(queueDAO.getAll(DOCUMENTS));
		assertTrue(documentsQueued.contains(documentQueue) && !documentsQueued.contains(mapQueue));
		// Even a listing of up to 1000 entries under MAPS must leave out the document's entry.
		assertTrue(!queueOids(queueDAO.getFirstNumberOfElements(MAPS, 1000)).contains(documentQueue));
	}

	/**
	 * Indexes 0 to 4 hold the 5-minute, 30-minute, hour, day and week counts, in the order of
	 * IN_WINDOWS.
	 */
	private static int[] importCounts(FilterDTO filter) {
		IImportLogDAO dao = DAOS.getImportLogDAO();
		return new int[] { dao.queryNumberOfImportedFilesLast5Minutes(filter), dao.queryNumberOfImportedFilesLast30Minutes(filter),
				dao.queryNumberOfImportedFilesLastHour(filter), dao.queryNumberOfImportedFilesLastDay(filter),
				dao.queryNumberOfImportedFilesLastWeek(filter) };
	}

	private static int[] ingestCounts(FilterDTO filter) {
		IIngestLogDAO dao = DAOS.getIngestLogDAO();
		return new int[] { dao.queryNumberOfIngestedFilesLast5Minutes(filter), dao.queryNumberOfIngestedFilesLast30Minutes(filter),
				dao.queryNumberOfIngestedFilesLastHour(filter), dao.queryNumberOfIngestedFilesLastDay(filter),
				dao.queryNumberOfIngestedFilesLastWeek(filter) };
	}

	/**
	 * Subtracts element by element, for instance after {3, 7} and before {2, 5} give {1, 2};
	 * before must be at least as long as after.
	 */
	private static int[] difference(int[] after, int[] before) {
		int[] difference = new int[after.length];
		for (int i = 0; i < after.length; i++) {
			difference[i] = after[i] - before[i];
		}
		return difference;
	}

	private static IngestLog ingestLog(ImportLog imported, Date dateIngested) {
		IngestLog log = DAOS.getIngestLogDAO().getEmptyIngestLog();
		log.setImportLog(imported);
		// Every ingest log gets the INGEST_DONE status, which Fixtures.fileStatus creates on first
		// use.
		log.setFileStatus(fileStatus(IngestionStatus.INGEST_DONE));
		log.setDateIngested(dateIngested);
		DAOS.getIngestLogDAO().insertIngestLog(log);
		return log;
	}

	private static IngestQueue queue(ImportLog imported) {
		IngestQueue entry = DAOS.getIngestQueueDAO().getEmptyIngestQueue();
		entry.setImportLog(imported);
		entry.setFileStatus(fileStatus(IngestionStatus.PENDING_INGEST));
		DAOS.getIngestQueueDAO().insertIngestQueue(entry);
		return entry;
	}

	/**
	 * Takes Object varargs so the list overload can pass toArray() straight in; each element must
	 * be an ImportLog, or the cast fails.
	 */
	private static Set<Integer> oids(Object... importLogs) {
		Set<Integer> oids = new HashSet<Integer>();
		for (Object log : importLogs) {
			oids.add(((ImportLog) log).getImportLogOid());
		}
		return oids;
	}

	private static Set<Integer> oids(List importLogs) {
		return oids(importLogs.toArray());
	}

	private static Set<Integer> queueOids(List entries) {
		Set<Integer> oids = new HashSet<Integer>();
		for (Object entry : entries) {
			oids.add(((IngestQueue) entry).getIngestQueueOid());
		}
		return oids;
	}
}
