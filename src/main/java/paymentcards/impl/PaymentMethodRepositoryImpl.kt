/*
 * Adapts the remote PaymentMethodApi to app.payment.PaymentMethodApi. Each of the eleven overrides
 * makes exactly one call on remoteDataSource. It then either returns that Resource as is or
 * rebuilds it, passing Loading and Failure through and converting Success data into domain models.
 * addPaymentMethod and removePaymentMethod run failures through mapCardError, which turns API
 * errors about the card number into a domain error. removePaymentMethod, createPaymentAccount and
 * linkPaymentMethod catch exceptions thrown while converting and report them as an unknown-error
 * Failure built by ErrorMapper with AppLogger. No state is kept besides remoteDataSource, so calls
 * need no particular order.
 */
package paymentcards.impl

import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkAddCard
import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkAddZoneCard
import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkAdditionalData
import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkCardAdditionalData
import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkUserCard
import app.meep.data.sourcesImpl.remote.models.paymentmethod.toCardWithStatus
import app.meep.data.sourcesImpl.remote.models.paymentmethod.toLotteries
import app.meep.data.sourcesImpl.remote.models.paymentmethod.toNetwork
import app.meep.data.sourcesImpl.remote.models.paymentmethod.toZaldevexType
import app.meep.data.sourcesImpl.remote.models.paymentmethod.toZonePaymentMethodWithPaymentMethods
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.lottery.Lotteries
import app.meep.domain.models.paymentmethod.CardWithStatus
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.paymentmethod.TorbeRaResult
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import app.continuations.ErrorMapper
import app.logging.AppLogger
import remote.api.PaymentMethodApi

class PaymentMethodRepositoryImpl(
    val remoteDataSource: PaymentMethodApi
) : app.payment.PaymentMethodApi {

    /**
     * Hands the zone id straight to sendCvv and returns that Resource untouched, with no
     * card-error mapping.
     */
    override suspend fun getZonePaymentMethods(zoneId: String): Resource<Error, Unit> {
        return remoteDataSource.sendCvv(zoneId)
    }

    override suspend fun refreshPaymentMethods(
        zoneId: String,
        isCardValidationActive: Boolean
    ): Resource<Error, List<ZonePaymentMethodWithPaymentMethods>> {
        // Loading and Failure are rebuilt rather than returned because the Success data type
        // changes from the remote list to domain objects.
        return when (val result = remoteDataSource.getZonePaymentMethods(zoneId)) {
            is Resource.Loading -> {
                Resource.Loading
            }

            is Resource.Failure -> {
                Resource.Failure(result.error)
            }

            is Resource.Success -> {
                Resource.Success(
                    result.data.map {
                        // Each remote entry is converted with the validation flag; map keeps the
                        // remote order and size, so an empty remote list yields Success of an
                        // empty list.
                        it.toZonePaymentMethodWithPaymentMethods(
                            isCardValidationActive
                        )
                    }
                )
            }
        }
    }

    override suspend fun addPaymentMethod(
        zoneId: String,
        paymentMethodToken: String,
        pass: String
    ): Resource<Error, Unit> {
        // The pass goes as the first argument, and the zone id plus token travel in a
        // NetworkAddZoneCard body.
        return when (
            val result = remoteDataSource.updateZoneCard(
                pass,
                NetworkAddZoneCard(zoneId, paymentMethodToken)
            )
        ) {
            is Resource.Loading -> {
                Resource.Loading
            }

            is Resource.Failure -> {
                // mapCardError turns an Error.Api whose args include "cardNumber" or "idCard" into
                // Error.Domain(TorbeRaError.IncorrectNumber). For example, args [idCard] becomes
                // IncorrectNumber, while args [email], a null errors list or a non-Api error pass
                // through unchanged.
                Resource.Failure(result.error.mapCardError())
            }

            is Resource.Success -> {
                Resource.Success(result.data)
            }
        }
    }

    override suspend fun removePaymentMethod(
        zoneId: String,
        paymentMethodToken: String
    ): Resource<Error, TorbeRaResult> {
        // The token is passed before the zone id here, the reverse of this method's parameter
        // order.
        val result = remoteDataSource.updateTorbeRa(paymentMethodToken, zoneId)
        // The mapping to TorbeRaResult can throw; catching here lets the thrown case go
        // through mapCardError like any other failure.
        val cardResult = try {
            when (result) {
                is Resource.Loading -> {
                    Resource.Loading
                }

                is Resource.Failure -> {
                    Resource.Failure(result.error)
                }

                is Resource.Success -> {
                    // The success flag is copied and toZaldevexType derives the second field from
                    // the same response; a throw from either conversion lands in the catch below.
                    Resource.Success(
                        TorbeRaResult(
                            result.data.success,
                            result.data.toZaldevexType()
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger, e, e))
        }
        // The second when applies mapCardError to every failure, both remote errors and the error
        // built in the catch, so IncorrectNumber appears only for Api errors naming the card
        // fields.
        return when (cardResult) {
            is Resource.Loading -> {
                Resource.Loading
            }

            is Resource.Failure -> {
                Resource.Failure(cardResult.error.mapCardError())
            }

            is Resource.Success -> {
                Resource.Success(cardResult.data)
            }
        }
    }

    /**
     * Forwards the token first and paymentMethodId second to deleteCard and returns its Resource
     * unchanged.
     */
    override suspend fun updatePaymentMethod(
        paymentMethodId: String,
        token: String
    ): Resource<Error, Unit> {
        return remoteDataSource.deleteCard(token, paymentMethodId)
    }

    override suspend fun submitPaymentOperation(
        paymentMethodToken: String,
        operationType: OperationType?,
        additionalData: String?,
        zoneId: String
    ): Resource<Error, Unit> {
        // zoneId fills zonePaymentMethodToken and paymentMethodToken is sent as customerNumber.
        return remoteDataSource.updateUserCard(
            zonePaymentMethodToken = zoneId,
            networkAddZoneCard = NetworkUserCard(
                customerNumber = paymentMethodToken,
                additionalData = if (additionalData == null || operationType == null) {
                    null
                } else {
                    NetworkAdditionalData(
                        operationType = operationType.toNetwork(),
                        password = additionalData
                    )
                }
            )
        )
    }

    override suspend fun loadAllPaymentMethods(): Resource<Error, Lotteries> {
        return when (
            val result = remoteDataSource.getLotteries()
        ) {
            is Resource.Loading -> {
                Resource.Loading
            }

            is Resource.Failure -> {
                Resource.Failure(result.error)
            }

            is Resource.Success -> {
                // toLotteries may yield null; that case is reported as Failure(Error.NotFound)
                // instead of a Success with no data.
                val lotteries = result.data.toLotteries()
                if (lotteries != null) {
                    Resource.Success(lotteries)
                } else {
                    Resource.Failure(Error.NotFound)
                }
            }
        }
    }

    override suspend fun createPaymentAccount(
        paymentMethodToken: PaymentMethodToken,
        cardId: String,
        zoneId: String,
        isCardValidationActive: Boolean
    ): Resource<Error, PaymentMethod> {
        // The remote call runs outside the try, so only the conversion and token lookup below are
        // guarded.
        val result = remoteDataSource.getFilteredZonePaymentMethods(cardId, zoneId)
        return try {
            when (result) {
                is Resource.Failure -> {
                    Resource.Failure(result.error)
                }

                is Resource.Loading -> {
                    Resource.Loading
                }

                is Resource.Success -> {
                    // All zones' payment methods are flattened into one list and the first whose
                    // token equals paymentMethodToken is returned, so if two zones share a token
                    // the earlier zone wins. With no match, first throws NoSuchElementException,
                    // which the catch turns into an unknown-error Failure.
                    Resource.Success(
                        result.data
                            .map { responseData ->
                                responseData.toZonePaymentMethodWithPaymentMethods(
                                    isCardValidationActive
                                )
                            }
                            .flatMap { it.paymentMethods }
                            .first { it.token == paymentMethodToken }
                    )
                }
            }
        } catch (e: Exception) {
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger, e, e))
        }
    }

    override suspend fun registerPaymentMethod(
        paymentMethodToken: String,
        paymentMethodType: PaymentMethodType,
        zoneId: String
    ): Resource<Error, Unit> {
        // zoneId is sent as zoneName and the type is sent as its value string; the remote Resource
        // is returned as is.
        return remoteDataSource.setDefaultCard(
            zoneName = zoneId,
            paymentMethodToken = paymentMethodToken,
            paymentMethodType = paymentMethodType.value
        )
    }

    override suspend fun deletePaymentMethod(
        paymentMethodToken: String,
        isCardValidationActive: Boolean
    ): Resource<Error, List<ZonePaymentMethodWithPaymentMethods>> {
        // Sends paymentMethodToken as the lookup key and converts each entry with the validation
        // flag, exactly as refreshPaymentMethods does.
        return when (
            val result = remoteDataSource.getZonePaymentMethodsForZone(
                paymentMethodToken
            )
        ) {
            is Resource.Loading -> {
                Resource.Loading
            }

            is Resource.Failure -> {
                Resource.Failure(result.error)
            }

            is Resource.Success -> {
                Resource.Success(
                    result.data.map {
                        it.toZonePaymentMethodWithPaymentMethods(
                            isCardValidationActive
                        )
                    }
                )
            }
        }
    }

    override suspend fun linkPaymentMethod(
        cardNumber: String,
        phoneOrEmail: String?,
        paymentMethodToken: String,
        cardId: String
    ): Resource<Error, CardWithStatus> {
        val result = remoteDataSource.addCard(
            paymentMethodToken,
            NetworkAddCard(
                cardNumber,
                cardId,
                if (phoneOrEmail == null) {
                    null
                } else {
                    NetworkCardAdditionalData(
                        uuid = phoneOrEmail,
                        url = null
                    )
                }
            )
        )
        // The try guards the toCardWithStatus conversion, since addCard has already run; unlike
        // addPaymentMethod, failures here are not passed through mapCardError.
        return try {
            when (result) {
                is Resource.Loading -> {
                    Resource.Loading
                }

                is Resource.Failure -> {
                    Resource.Failure(result.error)
                }

                is Resource.Success -> {
                    Resource.Success(result.data.toCardWithStatus())
                }
            }
        } catch (e: Exception) {
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger, e, e))
        }
    }
}
