/*
 * Maps a row of pla.file as a JPA entity describing a stored file by name, size and full path,
 * with a Long id taken from the pla.file_file_oid_seq sequence. It has no relationships, and every
 * column besides the id is non-nullable, so all three constructor values must be present before
 * persisting. Within this package, the bare name File means this entity, so code here that also
 * needs java.io.File must qualify one of the two.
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

@Entity
@Table(name = "file", schema = "pla")
public class File implements Serializable {

	private Long fileOid;
	private String name;
	private Long size;
	private String fullPath;

	public File() {
	}

	public File(String name, Long size, String fullPath) {
		this.name = name;
		this.size = size;
		this.fullPath = fullPath;
	}

	@SequenceGenerator(name="generator", sequenceName="pla.file_file_oid_seq")
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
	@Column(name = "file_oid", unique = true, nullable = false)
	public Long getFileOid() {
		return this.fileOid;
	}

	public void setFileOid(Long fileOid) {
		this.fileOid = fileOid;
	}

	@Column(name = "name", nullable = false, length = 60)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "size", nullable = false)
	public Long getSize() {
		return this.size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	@Column(name = "full_path", nullable = false, length = 100)
	public String getFullPath() {
		return this.fullPath;
	}

	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}

}
