/*
 * Maps a row of ingestion.file_status as a JPA entity: a unique status label with a required
 * description and a sequence-generated id. ImportLog, IngestLog and IngestQueue each point at a
 * status through a property named fileStatus, and this class holds one lazily loaded inverse set
 * for each of them. Because every set is mapped by the other side, a status change is stored only
 * when the referring object's fileStatus is set.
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
@Table(name = "file_status", schema = "ingestion", uniqueConstraints = @UniqueConstraint(columnNames = "status"))
public class FileStatus implements Serializable {

	private Integer fileStatusOid;
	private String status;
	private String description;
	/**
	 * These three sets start empty so that a new status has usable collections. The five-argument
	 * constructor and the setters replace them with the caller's sets, which may be null.
	 */
	private Set<ImportLog> importLogs = new HashSet<ImportLog>(0);
	private Set<IngestLog> ingestLogs = new HashSet<IngestLog>(0);
	private Set<IngestQueue> ingestQueues = new HashSet<IngestQueue>(0);

	public FileStatus() {
	}

	/**
	 * Status and description are both non-nullable, so this two-argument form already gives an
	 * insertable row.
	 */
	public FileStatus(String status, String description) {
		this.status = status;
		this.description = description;
	}

	public FileStatus(String status,
			String description, Set<ImportLog> importLogs, Set<IngestLog> ingestLogs, Set<IngestQueue> ingestQueues) {
		this.status = status;
		this.description = description;
		this.importLogs = importLogs;
		this.ingestLogs = ingestLogs;
		this.ingestQueues = ingestQueues;
	}

	@SequenceGenerator(name="generator", sequenceName="ingestion.status_status_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "file_status_oid", unique = true, nullable = false)
	public Integer getFileStatusOid() {
		return this.fileStatusOid;
	}

	public void setFileStatusOid(Integer fileStatusOid) {
		this.fileStatusOid = fileStatusOid;
	}

	/**
	 * Unique and non-null, so each status label exists at most once. A duplicate is refused by the
	 * database at flush time.
	 */
	@Column(name = "status", unique = true, nullable = false, length = 60)
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Column(name = "description", nullable = false, length = 200)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fileStatus")
	public Set<ImportLog> getImportLogs() {
		return this.importLogs;
	}

	public void setImportLogs(Set<ImportLog> importLogs) {
		this.importLogs = importLogs;
	}
	
	/**
	 * Loaded on first access by querying IngestLog rows that reference this status; adding to it
	 * does not set their foreign key.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fileStatus")
	public Set<IngestLog> getIngestLogs() {
		return this.ingestLogs;
	}

	public void setIngestLogs(Set<IngestLog> ingestLogs) {
		this.ingestLogs = ingestLogs;
	}
	
	/**
	 * Loaded lazily from IngestQueue rows that reference this status, in the same way as the other
	 * two sets.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fileStatus")
	public Set<IngestQueue> getIngestQueues() {
		return this.ingestQueues;
	}

	public void setIngestQueues(Set<IngestQueue> ingestQueues) {
		this.ingestQueues = ingestQueues;
	}

}
