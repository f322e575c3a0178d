-- PostgreSQL schema of the PLA database, as the entities in esac.archive.pla.persistence.model
-- map it. Load it into an empty database: psql -d pla -f schema.sql

CREATE SCHEMA controls;
CREATE SCHEMA ingestion;
CREATE SCHEMA pla;

-- controls: users, groups, origins and the logs of use

CREATE SEQUENCE controls.user_oid_seq;
CREATE TABLE controls.users (
    user_oid integer PRIMARY KEY,
    username varchar(50) NOT NULL,
    register_date timestamp
);

CREATE SEQUENCE controls.group_oid_seq;
CREATE TABLE controls.groups (
    group_oid integer PRIMARY KEY,
    name varchar(50) NOT NULL
);

CREATE SEQUENCE controls.group_user_oid_seq;
CREATE TABLE controls.group_user (
    group_user_oid integer PRIMARY KEY,
    group_oid integer NOT NULL REFERENCES controls.groups,
    user_oid integer NOT NULL REFERENCES controls.users
);

CREATE SEQUENCE controls.origin_oid_seq;
CREATE TABLE controls.origin (
    origin_oid integer PRIMARY KEY,
    name varchar(50) NOT NULL
);

CREATE SEQUENCE controls.stats_group_oid_seq;
CREATE TABLE controls.stats_group (
    stats_group_oid integer PRIMARY KEY,
    stats_group varchar(50) NOT NULL
);

CREATE SEQUENCE controls.access_log_oid_seq;
CREATE TABLE controls.access_log (
    access_log_oid integer PRIMARY KEY,
    stats_group_oid integer NOT NULL REFERENCES controls.stats_group
);

CREATE SEQUENCE controls.query_log_oid_seq;
CREATE TABLE controls.query_log (
    query_log_oid integer PRIMARY KEY,
    user_oid integer NOT NULL REFERENCES controls.users,
    stats_group_oid integer NOT NULL REFERENCES controls.stats_group,
    timestmp timestamp NOT NULL,
    internet_site varchar(100)
);

CREATE SEQUENCE controls.data_retrieval_status_oid_seq;
CREATE TABLE controls.data_retrieval_status (
    data_retrieval_status_oid integer PRIMARY KEY,
    name varchar(15) NOT NULL,
    description varchar(70)
);

CREATE SEQUENCE controls.dd_log_oid_seq;
CREATE TABLE controls.data_retrieval_log (
    data_retrieval_log_oid integer PRIMARY KEY,
    user_oid integer NOT NULL REFERENCES controls.users,
    data_retrieval_status_oid integer NOT NULL REFERENCES controls.data_retrieval_status,
    stats_group_oid integer NOT NULL REFERENCES controls.stats_group,
    origin_oid integer NOT NULL REFERENCES controls.origin,
    media varchar(10),
    totalsize numeric(8, 0),
    start_time timestamp,
    end_time timestamp,
    reqid integer UNIQUE,
    internet_site varchar(100),
    mode char(1),
    size double precision
);

-- Read by GeneralQueryDAOImpl.queryNextFreeRequestNumber.
CREATE SEQUENCE controls.request_number_seq;

-- ingestion: imports and ingestion of files

CREATE SEQUENCE ingestion.status_status_oid_seq;
CREATE TABLE ingestion.file_status (
    file_status_oid integer PRIMARY KEY,
    status varchar(60) NOT NULL UNIQUE,
    description varchar(200) NOT NULL
);

CREATE SEQUENCE ingestion.file_format_file_format_oid_seq;
CREATE TABLE ingestion.file_format (
    file_format_oid integer PRIMARY KEY,
    file_format varchar(60) NOT NULL UNIQUE,
    description varchar(100) NOT NULL
);

CREATE SEQUENCE ingestion.data_type_data_type_oid_seq;
CREATE TABLE ingestion.data_type (
    data_type_oid integer PRIMARY KEY,
    data_type varchar(60) NOT NULL UNIQUE
);

CREATE SEQUENCE ingestion.import_log_import_log_oid_seq;
CREATE TABLE ingestion.import_log (
    import_log_oid integer PRIMARY KEY,
    status_oid integer NOT NULL REFERENCES ingestion.file_status,
    file_format_oid integer NOT NULL REFERENCES ingestion.file_format,
    data_type_oid integer NOT NULL REFERENCES ingestion.data_type,
    file_name varchar(100) NOT NULL,
    file_size integer NOT NULL,
    path_old varchar(100) NOT NULL,
    path_new varchar(100) NOT NULL,
    date_imported timestamp NOT NULL,
    instrument varchar(100),
    map_type varchar(100)
);

CREATE SEQUENCE ingestion.ingest_log_ingest_log_oid_seq;
CREATE TABLE ingestion.ingest_log (
    ingest_log_oid integer PRIMARY KEY,
    import_log_oid integer NOT NULL REFERENCES ingestion.import_log,
    status_oid integer NOT NULL REFERENCES ingestion.file_status,
    date_ingested timestamp NOT NULL
);

CREATE SEQUENCE ingestion.ingest_queue_ingest_queue_oid_seq;
CREATE TABLE ingestion.ingest_queue (
    ingest_queue_oid integer PRIMARY KEY,
    import_log_oid integer NOT NULL REFERENCES ingestion.import_log,
    status_oid integer NOT NULL REFERENCES ingestion.file_status
);

-- pla: files, maps and documents

CREATE SEQUENCE pla.file_file_oid_seq;
CREATE TABLE pla.file (
    file_oid bigint PRIMARY KEY,
    name varchar(60) NOT NULL,
    size bigint NOT NULL,
    full_path varchar(100) NOT NULL
);

CREATE SEQUENCE pla.document_document_oid_seq;
CREATE TABLE pla.document (
    document_oid bigint PRIMARY KEY,
    id varchar(40) NOT NULL
);

CREATE SEQUENCE pla.map_map_oid_seq;
CREATE TABLE pla.map (
    map_oid bigint PRIMARY KEY,
    id varchar(40) NOT NULL,
    pix_type varchar(20) NOT NULL,
    nside integer NOT NULL,
    ordering varchar(20) NOT NULL,
    coordsys varchar(20) NOT NULL,
    stokes varchar(20) NOT NULL,
    file varchar(100) NOT NULL,
    size bigint NOT NULL,
    frequency integer NOT NULL,
    instrument_name varchar(20) NOT NULL,
    release_number varchar(20) NOT NULL,
    release_date date NOT NULL
);

CREATE TABLE pla.map_document (
    map_oid bigint NOT NULL REFERENCES pla.map,
    document_oid bigint NOT NULL REFERENCES pla.document,
    PRIMARY KEY (map_oid, document_oid)
);
