/*
 * Empty common base type for repositories such as AppRepository.
 */
package app.data.repository

abstract class BaseRepository
