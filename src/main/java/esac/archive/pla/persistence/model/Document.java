/*
 * Maps a row of pla.document to a JPA entity with a Long key drawn from a sequence and a required
 * String id of at most 40 characters; the annotated getters make the provider use property access.
 */
package esac.archive.pla.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A document, keyed by a String id. Maps link to documents through pla.map_document.
 */
@Entity
@Table(name = "document", schema = "pla")
public class Document implements Serializable {

	private Long documentOid;
	private String id;

	public Document() {
	}

	/**
	 * The key is a Long, where AccessLog, Group, Origin and the ingestion entities use Integer; it
	 * stays null until insert fills it from the sequence.
	 */
	@SequenceGenerator(name="generator", sequenceName="pla.document_document_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "document_oid", unique = true, nullable = false)
	public Long getDocumentOid() {
		return this.documentOid;
	}

	public void setDocumentOid(Long documentOid) {
		this.documentOid = documentOid;
	}

	@Column(name = "id", nullable = false, length = 40)
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
