package esac.archive.pla.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.pla.persistence.dao.IDocumentDAO;
import esac.archive.pla.persistence.model.Document;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Provides an implementation of the IDocumentDAO interface.
 * @see IDocumentDAO
 */
public class DocumentDAOImpl extends AbstractDAOImpl implements
        IDocumentDAO {

	/** The class logger instance. */
	private static Log log = LogFactory.getLog(DocumentDAOImpl.class);
	
	/**
	 * Used in HibernateTemplate calls to operate over this specific class instances.
	 */
	public final Class getPersistentClass() {
		return Document.class;
	}

	/**
	 * Gives an empty Document reference.
	 */
	public final Document getEmptyDocument() {

		return new Document();
	}
	
	/**
	 * Inserts in the database a new Document reference.
	 * @param doc The Document reference to be inserted.
	 */
	public final void insertDocument(Document doc) {

		getHibernateTemplate().persist(doc);
	}
	
	/**
	 * Deletes a reference to a Document entity.
	 * @param doc The Document reference to be deleted.
	 */
	public final void deleteDocument(Document doc) {

		log.debug("Into DocumentDAOImpl.deleteDocument");
		getHibernateTemplate().delete(doc);
	}
	
	/**
	 * Looks up a Document entity given a document's identifier.
	 * @param id The identifier of the Document.
	 */
	@SuppressWarnings("unchecked")
	public Document queryDocumentById(String id) {

		log.debug("Into DocumentDAOImpl.queryDocumentById()");
		
		// A null id is rejected with IllegalArgumentException before any criteria are built. The
		// debug line above still runs, so the rejected call is traced.
		if(id == null) {
			throw new IllegalArgumentException("DocumentDAOImpl.queryDocumentById does not accept [null] as input");
		}
		
		log.debug("Into DocumentDAOImpl.queryDocumentById(" + id + ")");
		DetachedCriteria thisCriteria = DetachedCriteria.forClass(Document.class);
		// The criteria match the id property by exact string equality.
		thisCriteria.add(Restrictions.eq("id", id));
		List documentsList = executeCriteriaQuery(thisCriteria);
		// No match gives null. With several matches the first is returned, and unlike the name
		// lookups no warning is logged.
		if (documentsList == null || documentsList.size() == 0) {
			return null;
		} else {
			return (Document) documentsList.get(0);
		}
	}
	
	/**
	 * Inserts a Document or if already exists, updates it.
	 * @param doc The Document reference to be inserted or updated.
	 */
	public final void insertOrUpdateDocument(Document doc) {

		log.debug("Into DocumentDAOImpl.insertOrUpdateDocument");
		// saveOrUpdate inserts the document when Hibernate treats its identifier as unsaved, and
		// updates it otherwise. The entity name passed is the model class's full name.
		getHibernateTemplate().saveOrUpdate(getPersistentClass().getName(), doc);
	}
	
}
