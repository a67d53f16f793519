create table library(library_id serial primary key, library_name varchar(100) not null);
