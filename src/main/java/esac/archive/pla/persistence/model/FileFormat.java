/*
 * Maps a row of ingestion.file_format as a JPA entity: a unique format label and a required
 * description, with a sequence-generated id. It also exposes the inverse side of ImportLog's
 * fileFormat link. Links are stored only through ImportLog.setFileFormat, since this set is mapped
 * by that property.
 */
package esac.archive.pla.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "file_format", schema = "ingestion", uniqueConstraints = @UniqueConstraint(columnNames = "file_format"))
public class FileFormat implements Serializable {

	private Integer fileFormatOid;
	private String fileFormat;
	private String description;
	/**
	 * Begins empty so that a new format has a non-null collection, until the three-argument
	 * constructor or the setter replaces it.
	 */
	private Set<ImportLog> importLogs = new HashSet<ImportLog>(0);

	public FileFormat() {
	}

	/**
	 * Both values are needed because file_format and description are non-nullable columns. A
	 * missing one makes the insert fail at flush time.
	 */
	public FileFormat(String fileFormat, String description) {
		this.fileFormat = fileFormat;
		this.description = description;
	}

	public FileFormat(String fileFormat, String description,
			Set<ImportLog> importLogs) {
		this.fileFormat = fileFormat;
		this.description = description;
		this.importLogs = importLogs;
	}

	@SequenceGenerator(name="generator", sequenceName="ingestion.file_format_file_format_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "file_format_oid", unique = true, nullable = false)
	public Integer getFileFormatOid() {
		return this.fileFormatOid;
	}

	public void setFileFormatOid(Integer fileFormatOid) {
		this.fileFormatOid = fileFormatOid;
	}

	/**
	 * A duplicate format label is refused by the unique constraint when the row is flushed.
	 */
	@Column(name = "file_format", unique = true, nullable = false, length = 60)
	public String getFileFormat() {
		return this.fileFormat;
	}

	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}

	@Column(name = "description", nullable = false, length = 100)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * This is the read side of the relationship: loading it queries ImportLog rows whose
	 * file_format_oid points here, and changing it alone is not persisted.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fileFormat")
	public Set<ImportLog> getImportLogs() {
		return this.importLogs;
	}

	public void setImportLogs(Set<ImportLog> importLogs) {
		this.importLogs = importLogs;
	}

}
