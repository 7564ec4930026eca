/*
 * Declares the Koin dependency graph for the personal profile feature, linking the screen
 * ViewModels with the definitions they draw on. Each ViewModel's constructor arguments are
 * resolved from the definitions below. Those definitions include use cases, repository
 * implementations exposed under their domain interfaces, validators, an avatar transformer, a
 * mapper and the network service interface. Singletons here are shared by every consumer in the
 * same Koin application, while factories hand out a new object on every request. RetrofitService
 * is not defined here and has to come from another loaded module.
 */
package com.valdarel.personal_profile.di

import com.valdarel.personal_profile.data.ChangeSettingsRepositoryImpl
import com.valdarel.personal_profile.data.EventsInProfileRepositoryImpl
import com.valdarel.personal_profile.data.Mapper
import com.valdarel.personal_profile.data.PersonalProfileService
import com.valdarel.personal_profile.data.ProfileRepositoryImpl
import com.valdarel.personal_profile.data.ProfileSettingsRepositoryImpl
import com.valdarel.personal_profile.domain.ChangeSettingsRepository
import com.valdarel.personal_profile.domain.EventsInProfileRepository
import com.valdarel.personal_profile.domain.ProfileRepository
import com.valdarel.personal_profile.domain.ProfileSettingsRepository
import com.valdarel.personal_profile.domain.use_cases.change_settings.ChangeEmailUseCase
import com.valdarel.personal_profile.domain.use_cases.change_settings.ChangePasswordUseCase
import com.valdarel.personal_profile.domain.use_cases.change_settings.CheckUserEmailUseCase
import com.valdarel.personal_profile.domain.use_cases.change_settings.ConfirmResetPasswordWithCodeUseCase
import com.valdarel.personal_profile.domain.use_cases.change_settings.RequestEmailCodeUseCase
import com.valdarel.personal_profile.domain.use_cases.change_settings.SendToEmailCodeToRestPasswordUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.AddToPrivateEventOneUserUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.DeleteMyEventUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.InvitedEventsCountUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadAnotherUserEventsUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadApplicationsToPrivateEventUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadInvitedEventsUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadOwnEventsUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadParticipantEventsUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.LoadPromoEventsUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.RefuseFromInvitedEventUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.RefuseFromParticipantUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.RefuseUserFromPrivateEventUseCase
import com.valdarel.personal_profile.domain.use_cases.events_use_cases.VisitInvitationEventUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.CreateChatUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.GetMyUserInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadAllFollowingsUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadAllSubscribersUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadAnotherUserInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadCountOfApplicationsToPrivateEventUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadMyProfileInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.LoadUnSubscriberUsersUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.SubscribeTuUserUseCase
import com.valdarel.personal_profile.domain.use_cases.profile.UnsubscribeFromUserUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.AddProfessionUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.ChangeUserInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.CheckSameProfessionUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.CheckUserNickNameUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.ChooseInterestUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.ChooseProfessionUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.DeleteAccountUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.GetAvatarUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.GetProfessionsUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.GetUserSettingsInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.InterestsUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.LoadUserSettingsInfoUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.LoginOutUseCase
import com.valdarel.personal_profile.domain.use_cases.profile_settings.SetAvatarUseCase
import com.valdarel.personal_profile.presentation.add_to_private_event.AddToPrivateEventViewModel
import com.valdarel.personal_profile.presentation.another_user_events.AnotherUserEventsViewModel
import com.valdarel.personal_profile.presentation.change_email.ChangeEmailViewModel
import com.valdarel.personal_profile.presentation.change_password.ChangePasswordViewModel
import com.valdarel.personal_profile.presentation.confirm_code.ConfirmCodeViewModel
import com.valdarel.personal_profile.presentation.events_for_promotion.EventsForPromotionViewModel
import com.valdarel.personal_profile.presentation.following.FollowingViewModel
import com.valdarel.personal_profile.presentation.invited_events.InvitedEventViewModel
import com.valdarel.personal_profile.presentation.my_event.MyEventsViewModel
import com.valdarel.personal_profile.presentation.participation_events.ParticipationViewModel
import com.valdarel.personal_profile.presentation.profile_another_user.ProfileAnotherUserViewModel
import com.valdarel.personal_profile.presentation.profile_my.PersonalProfileViewModel
import com.valdarel.personal_profile.presentation.profile_settings.PersonalProfileSettingsViewModel
import com.valdarel.personal_profile.presentation.search_unsubscribers.SearchUnSubscribersViewModel
import com.valdarel.personal_profile.presentation.subscribers.SubscribersViewModel
import com.valdarel.personal_profile.utils.AvatarTransform
import com.valdarel.personal_profile.utils.AvatarTransformImpl
import com.valdarel.personal_profile.utils.EmailValidators
import com.valdarel.personal_profile.utils.EmailValidatorsImpl
import com.valdarel.personal_profile.utils.NickNameValidator
import com.valdarel.personal_profile.utils.NickNameValidatorImpl
import com.valdarel.personal_profile.utils.PasswordValidators
import com.valdarel.personal_profile.utils.PasswordValidatorsImpl
import com.valdarel.tribe.core.data.retrofit.RetrofitService
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * A module only records definitions, so none of the lambdas below run until Koin is asked for the
 * matching type, and the order of declarations inside this block does not matter.
 */
val personalProfileModule = module {
    // viewModelOf takes a constructor reference and resolves every parameter with get(), so adding
    // a constructor parameter needs no edit here as long as its type is defined somewhere in the
    // graph. The instance belongs to the ViewModelStoreOwner that requests it, so it survives
    // configuration changes but not the owner's final destruction.
    viewModelOf(::PersonalProfileSettingsViewModel)
    viewModelOf(::PersonalProfileViewModel)
    viewModelOf(::SearchUnSubscribersViewModel)
    viewModelOf(::ChangePasswordViewModel)
    viewModelOf(::ConfirmCodeViewModel)
    viewModelOf(::ChangeEmailViewModel)
    viewModelOf(::ParticipationViewModel)
    viewModelOf(::InvitedEventViewModel)
    viewModelOf(::MyEventsViewModel)
    viewModelOf(::AnotherUserEventsViewModel)
    viewModelOf(::ProfileAnotherUserViewModel)
    viewModelOf(::SubscribersViewModel)
    viewModelOf(::FollowingViewModel)
    viewModelOf(::AddToPrivateEventViewModel)
    viewModelOf(::EventsForPromotionViewModel)

    // singleOf builds one instance on first request and reuses it afterwards. bind adds the domain
    // interface as a second lookup type, so asking for ProfileRepository or ProfileRepositoryImpl
    // yields the same object. Any in-memory state in these repositories is therefore shared by all
    // consumers.
    singleOf(::ProfileRepositoryImpl).bind(ProfileRepository::class)
    singleOf(::ProfileSettingsRepositoryImpl).bind(ProfileSettingsRepository::class)
    singleOf(::ChangeSettingsRepositoryImpl).bind(ChangeSettingsRepository::class)
    singleOf(::EventsInProfileRepositoryImpl).bind(EventsInProfileRepository::class)
    // factoryOf creates a new AvatarTransformImpl on each injection of AvatarTransform, so no two
    // consumers share an instance.
    factoryOf(::AvatarTransformImpl).bind(AvatarTransform::class)

    // With the explicit lambda form, the definition is registered only under the type in angle
    // brackets, so asking for PasswordValidatorsImpl directly fails. Each get() is resolved from
    // the inferred constructor parameter type, so a change to the constructor's parameters has to
    // be mirrored here by hand, unlike the constructor-reference forms above.
    single<PasswordValidators> {
        PasswordValidatorsImpl(get())
    }
    single<NickNameValidator> {
        // Both get() calls are resolved independently by each parameter's declared type. Adding,
        // removing or reordering constructor parameters therefore needs the argument list here to
        // change in step.
        NickNameValidatorImpl(get(), get())
    }
    single<EmailValidators> {
        EmailValidatorsImpl(get(), get())
    }

    // The explicit type argument on get is required because the result is used only as a receiver
    // and there is no expected type to infer from. Resolution of PersonalProfileService throws a
    // definition error unless some loaded module provides RetrofitService. Since this is a single,
    // create runs once and every consumer receives that same service object.
    single<PersonalProfileService> {
        get<RetrofitService>().create(PersonalProfileService::class.java)
    }

    // Mapper is a factory, so each class that injects it gets its own new instance instead of a
    // shared one.
    factory { Mapper() }

    // Every use case from here to the end of the block is a factory with a single constructor
    // argument resolved by type. Each newly built ViewModel therefore gets fresh use case objects,
    // and none carry state between screens. A new use case needs its own line in this list,
    // because requesting an undeclared type fails only when something tries to inject it, not when
    // the module is loaded.
    factory { InterestsUseCase(get()) }
    factory { ChooseInterestUseCase(get()) }
    factory { GetAvatarUseCase(get()) }
    factory { SetAvatarUseCase(get()) }
    factory { DeleteMyEventUseCase(get()) }
    factory { RefuseFromInvitedEventUseCase(get()) }
    factory { LoadInvitedEventsUseCase(get()) }
    factory { LoadOwnEventsUseCase(get()) }
    factory { LoadAnotherUserEventsUseCase(get()) }
    factory { LoadParticipantEventsUseCase(get()) }
    factory { GetUserSettingsInfoUseCase(get()) }
    factory { LoginOutUseCase(get()) }
    factory { LoadUserSettingsInfoUseCase(get()) }
    factory { RefuseFromParticipantUseCase(get()) }
    factory { VisitInvitationEventUseCase(get()) }
    factory { ChangeUserInfoUseCase(get()) }
    factory { LoadAnotherUserInfoUseCase(get()) }
    factory { LoadMyProfileInfoUseCase(get()) }
    factory { GetMyUserInfoUseCase(get()) }
    factory { ChangePasswordUseCase(get()) }
    factory { DeleteAccountUseCase(get()) }
    factory { SubscribeTuUserUseCase(get()) }
    factory { UnsubscribeFromUserUseCase(get()) }
    factory { CheckUserNickNameUseCase(get()) }
    factory { CheckUserEmailUseCase(get()) }
    factory { RequestEmailCodeUseCase(get()) }
    factory { ChangeEmailUseCase(get()) }
    factory { GetProfessionsUseCase(get()) }
    factory { ChooseProfessionUseCase(get()) }
    factory { AddProfessionUseCase(get()) }
    factory { CheckSameProfessionUseCase(get()) }
    factory { LoadAllSubscribersUseCase(get()) }
    factory { LoadAllFollowingsUseCase(get()) }
    factory { CreateChatUseCase(get()) }
    factory { LoadUnSubscriberUsersUseCase(get()) }
    // Written by hand like the others, so if this constructor ever takes a second dependency, the
    // single get() here has to grow to match.
    factory { SendToEmailCodeToRestPasswordUseCase(get()) }
    factory { ConfirmResetPasswordWithCodeUseCase(get()) }
    factory { AddToPrivateEventOneUserUseCase(get()) }
    factory { LoadApplicationsToPrivateEventUseCase(get()) }
    factory { RefuseUserFromPrivateEventUseCase(get()) }
    factory { InvitedEventsCountUseCase(get()) }
    factory { LoadPromoEventsUseCase(get()) }
    // Registered as a factory like the rest of the list, so each request for this type returns a
    // new instance rather than the one created for an earlier caller.
    factory { LoadCountOfApplicationsToPrivateEventUseCase(get()) }
}
