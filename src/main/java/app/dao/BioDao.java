package app.dao;

/**
 * Data access for t_bio rows, implemented by BiologyDaoImpl. It declares no operations.
 */
public interface BioDao {
}
