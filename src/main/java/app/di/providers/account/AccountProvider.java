package app.di.providers.account;

import app.data.repository.news.NewsRepository;

import javax.inject.Provider;

/**
 * Returns a new NewsViewModel on every get(), using the current NewsRepository.
 */
public final class AccountProvider implements Provider {
    public final Provider<NewsRepository> newsRepositoryProvider;

    public AccountProvider(Provider<NewsRepository> newsRepository) {
        this.newsRepositoryProvider = newsRepository;
    }

    @Override
    public Object get() {
        NewsRepository newsRepository = newsRepositoryProvider.get();
        return new NewsViewModel(newsRepository);
    }
}
