/*
 * Exercises the document, file and map DAOs from the shared Fixtures.DAOS against the database.
 * Each round-trip test inserts rows, looks them up by their keys, changes one property or key,
 * saves again, and deletes, checking that lookups return the same generated oid or null. Three
 * further tests expect IllegalArgumentException when a lookup gets a null argument. The map test
 * first inserts documents through the document DAO so the map can reference them, then reads the
 * map in its own Hibernate session to check the association was stored.
 */
package esac.archive.pla.persistence;

import static esac.archive.pla.persistence.Fixtures.DAOS;
import static esac.archive.pla.persistence.Fixtures.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import esac.archive.pla.persistence.dao.IDocumentDAO;
import esac.archive.pla.persistence.dao.IFileDAO;
import esac.archive.pla.persistence.dao.IMapDAO;
import esac.archive.pla.persistence.model.Document;
import esac.archive.pla.persistence.model.File;
import esac.archive.pla.persistence.model.Map;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.hibernate.Session;
import org.junit.Test;

/**
 * Jobs 6, 7 and 17: documents, files and maps with their documents.
 */
public class PlaDAOTest {

	@Test
	public void documentIsFoundByIdInsertedOrUpdatedAndDeleted() {
		IDocumentDAO dao = DAOS.getDocumentDAO();
		Document inserted = dao.getEmptyDocument();
		inserted.setId(unique("doc"));
		dao.insertDocument(inserted);
		// Compares generated oids rather than the objects, so the check does not rest on how
		// Document defines equality.
		assertEquals(inserted.getDocumentOid(), dao.queryDocumentById(inserted.getId()).getDocumentOid());
		assertNull(dao.queryDocumentById(unique("none")));

		Document saved = new Document();
		saved.setId(unique("doc"));
		dao.insertOrUpdateDocument(saved);
		Document stored = dao.queryDocumentById(saved.getId());
		String oldId = stored.getId();
		stored.setId(unique("doc"));
		dao.insertOrUpdateDocument(stored);
		assertEquals(saved.getDocumentOid(), dao.queryDocumentById(stored.getId()).getDocumentOid());
		assertNull(dao.queryDocumentById(oldId));

		dao.deleteDocument(inserted);
		dao.deleteDocument(stored);
		assertNull(dao.queryDocumentById(inserted.getId()));
		assertNull(dao.queryDocumentById(stored.getId()));
	}

	@Test(expected = IllegalArgumentException.class)
	public void documentLookupRejectsNull() {
		DAOS.getDocumentDAO().queryDocumentById(null);
	}

	@Test
	public void fileIsFoundOnlyByBothNameAndPathAndDeleted() {
		IFileDAO dao = DAOS.getFileDAO();
		File file = new File(unique("file"), 10L, "/data/" + unique("dir"));
		dao.insertOrUpdateFile(file);
		assertEquals(file.getFileOid(), dao.queryMapByNameAndFullPath(file.getName(), file.getFullPath()).getFileOid());
		// Name and path together form the lookup key, so a wrong path alone or a wrong name alone
		// must give null.
		assertNull(dao.queryMapByNameAndFullPath(file.getName(), "/elsewhere"));
		assertNull(dao.queryMapByNameAndFullPath(unique("file"), file.getFullPath()));

		file.setSize(20L);
		dao.insertOrUpdateFile(file);
		assertEquals(Long.valueOf(20L), dao.queryMapByNameAndFullPath(file.getName(), file.getFullPath()).getSize());

		dao.deleteFile(file);
		assertNull(dao.queryMapByNameAndFullPath(file.getName(), file.getFullPath()));
	}

	@Test
	public void fileLookupRejectsEitherArgumentNull() {
		// Each pair has exactly one null. The AssertionError is not caught by the
		// IllegalArgumentException handler, so a call that returns normally fails the test.
		for (String[] arguments : new String[][] { { null, "/data" }, { "name", null } }) {
			try {
				DAOS.getFileDAO().queryMapByNameAndFullPath(arguments[0], arguments[1]);
				throw new AssertionError("no IllegalArgumentException");
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void mapIsStoredWithItsDocumentsFoundByIdUpdatedAndDeleted() {
		IMapDAO dao = DAOS.getMapDAO();
		Set<Document> documents = new HashSet<Document>();
		Set<Long> documentOids = new HashSet<Long>();
		// Both documents are inserted before the map so they already have oids that the map's
		// association can point to and the test can compare.
		for (int i = 0; i < 2; i++) {
			Document document = new Document();
			document.setId(unique("md"));
			DAOS.getDocumentDAO().insertDocument(document);
			documents.add(document);
			documentOids.add(document.getDocumentOid());
		}
		Map map = new Map(unique("map"), "HEALPIX", 2048, "NESTED", "GALACTIC", "I", "map.fits", 100L, 70,
				"LFI", "R1", new Date(), documents);
		dao.insertMap(map);

		// The documents set is iterated before the session closes, because a lazily loaded
		// Hibernate collection can only be read while its session is open.
		Session session = DAOS.getSessionFactory().openSession();
		try {
			Set<Long> storedOids = new HashSet<Long>();
			for (Document document : ((Map) session.get(Map.class, map.getMapOid())).getDocuments()) {
				storedOids.add(document.getDocumentOid());
			}
			assertEquals(documentOids, storedOids);
		} finally {
			session.close();
		}

		Map stored = dao.queryMapById(map.getId());
		assertEquals(map.getMapOid(), stored.getMapOid());
		assertNull(dao.queryMapById(unique("none")));
		// The queried instance is saved back through insertOrUpdateMap, and a fresh query must
		// return the new nside of 1024.
		stored.setNside(1024);
		dao.insertOrUpdateMap(stored);
		assertEquals(Integer.valueOf(1024), dao.queryMapById(map.getId()).getNside());

		dao.deleteMap(stored);
		assertNull(dao.queryMapById(map.getId()));
	}

	@Test(expected = IllegalArgumentException.class)
	public void mapLookupRejectsNull() {
		DAOS.getMapDAO().queryMapById(null);
	}
}
