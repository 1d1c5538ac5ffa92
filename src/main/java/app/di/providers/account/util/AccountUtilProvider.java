package app.di.providers.account.util;

import app.data.repository.news.NewsRepository;

import javax.inject.Provider;

/**
 * Returns a new NewsDetailsViewModel on every get(), using the current NewsRepository.
 */
public final class AccountUtilProvider implements Provider {
    public final Provider<NewsRepository> newsRepositoryProvider;

    public AccountUtilProvider(Provider<NewsRepository> newsRepository) {
        this.newsRepositoryProvider = newsRepository;
    }

    @Override
    public Object get() {
        NewsRepository newsRepository = newsRepositoryProvider.get();
        return new NewsDetailsViewModel(newsRepository);
    }
}
