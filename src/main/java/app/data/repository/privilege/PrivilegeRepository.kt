/*
 * Loads the privileges for one brand from the remote API and wraps the result, or the failure, in
 * a Result. It follows the same mapping as the news fetch: the server's code and message on
 * success, a parsed error code on an HTTP error, -999 when no code can be read, -408 on timeout
 * and -999 for any other exception.
 */
package app.data.repository.privilege

import app.data.dao.PrivilegeDao
import app.data.repository.BaseRepository
import app.error.codes.ErrorCode.ApiUtils
import app.network.api.PrivilegeApi
import com.t2p.developer.BBQ.R
import com.t2p.developer.BBQ.model.common.Result
import com.t2p.developer.BBQ.model.common.State
import com.t2p.developer.BBQ.model.privilege.Privileges
import java.net.SocketTimeoutException

class PrivilegeRepository(
    val privilegeDao: PrivilegeDao,
    private val privilegeService: PrivilegeApi
) : BaseRepository() {

    suspend fun callGetPrivileges(brandId: String): Result<List<Privileges>>? {
        try {
            val response = privilegeService.getPrivileges(brandId).await()

            // A successful status with a null body falls out of this branch and ends in the final
            // null return.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return Result(State.SUCCESS, body.code, body.message.orEmpty(), body.data)
                }
            } else {
                val error = ApiUtils.parseError(response)
                if (error != null) {
                    // Only a non-null parsed code reaches the range check, so a missing error body
                    // or a missing code both fall through to the -999 result.
                    val code = error.code?.toInt()
                    if (code != null) {
                        // Codes -500 through -599 are reported as a generic server error
                        if (code in -500 downTo -599) {
                            return Result(State.ERROR, code, R.string.error_server_error, null)
                        }
                        return Result(State.ERROR, code, error.message.orEmpty(), null)
                    }
                }

                return Result(State.ERROR, -999, R.string.error_server_error, null)
            }

        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Result(State.ERROR, -408, R.string.error_connection_failed, null)
        } catch (e: Exception) {
            e.printStackTrace()
            return Result(State.ERROR, -999, R.string.error_unknown_error, null)
        }
        return null
    }
}
